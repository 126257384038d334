/*
 * Immutable pair of received and sent byte counts that can cross process boundaries as a Parcel
 * holding two longs.
 */
package app.vpn.async;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {
    public final long bytesRx;
    public final long bytesTx;

    /**
     * Received bytes first, as in the fields and the parcel.
     */
    public TrafficStats(long bytesRx, long bytesTx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    public TrafficStats(Parcel parcel) {
        // Reads must follow the order used by writeToParcel; swapping either side silently swaps
        // the two counts.
        this.bytesRx = parcel.readLong();
        this.bytesTx = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // For example, new TrafficStats(10, 20) gives TrafficStats{bytesRx=10, bytesTx=20}.
        StringBuilder builder = new StringBuilder("TrafficStats{bytesRx=");
        builder.append(this.bytesRx);
        builder.append(", bytesTx=");
        builder.append(this.bytesTx);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeLong(this.bytesRx);
        parcel.writeLong(this.bytesTx);
    }

    public static final Creator<TrafficStats> CREATOR = new Creator() {
        @Override
        public TrafficStats createFromParcel(Parcel parcel) {
            return new TrafficStats(parcel);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };
}

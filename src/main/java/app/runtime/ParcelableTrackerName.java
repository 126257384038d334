/*
 * Carries a VpnException across a Parcel by wrapping it in an ExceptionParcel. The ExceptionParcel
 * is written as a nested parcelable and read back through CREATOR with ExceptionParcel's class
 * loader. Unlike ParcelableResult, the reading constructor accepts whatever the parcel yields, so
 * value can be null when the parcel holds none.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import errors.VpnException;

public class ParcelableTrackerName implements Parcelable {
    public static final Parcelable.Creator<ParcelableTrackerName> CREATOR = new Parcelable.Creator<ParcelableTrackerName>() {
        public ParcelableTrackerName createFromParcel(Parcel parcel) {
            return new ParcelableTrackerName(parcel);
        }

        public ParcelableTrackerName[] newArray(int size) {
            return new ParcelableTrackerName[size];
        }
    };
    public final app.vpn.async.ExceptionParcel value;

    public ParcelableTrackerName(Parcel parcel) {
        this.value = (app.vpn.async.ExceptionParcel) parcel.readParcelable(app.vpn.async.ExceptionParcel.class.getClassLoader());
    }

    public ParcelableTrackerName(VpnException name) {
        this.value = new app.vpn.async.ExceptionParcel(name);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.value, flags);
    }
}

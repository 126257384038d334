/*
 * Parcelable that carries no data. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance comes back as a fresh empty object.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {
    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel and to size arrays of
     * it.
     */
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator<EmptyParcelable>() {

        @Override // android.os.Parcelable.Creator
        public EmptyParcelable createFromParcel(Parcel parcel) {
            return new EmptyParcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public EmptyParcelable[] newArray(int i) {
            return new EmptyParcelable[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
    }

    public EmptyParcelable() {
    }

    public EmptyParcelable(Parcel parcel) {
    }
}

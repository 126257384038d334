/*
 * A Parcelable that carries no data: writing it adds nothing to a parcel, and reading it through
 * CREATOR consumes nothing. Both constructors build the same empty instance.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable2 implements Parcelable {

    public static final Parcelable.Creator<EmptyParcelable2> CREATOR = new Parcelable.Creator() {
        @Override
        public EmptyParcelable2 createFromParcel(Parcel parcel) {
            return new EmptyParcelable2(parcel);
        }

        @Override
        public EmptyParcelable2[] newArray(int i) {
            return new EmptyParcelable2[i];
        }
    };

    public EmptyParcelable2(Parcel parcel) {
    }

    public EmptyParcelable2() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}

/*
 * Carries a VpnException through a Parcel using Java serialization, as the start and stop
 * runnables do when passing an error to their callback's E2.
 */
package app.vpn.async;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import errors.VpnException;

public class ExceptionParcel implements Parcelable {
    public VpnException exception;

    public ExceptionParcel(Parcel in) {
        // Reading back a null serializable throws NullPointerException, so a parcel written with a
        // null exception cannot be restored.
        this.exception = Objects.requireNonNull((VpnException) in.readSerializable());
    }

    public ExceptionParcel(VpnException exception) {
        this.exception = exception;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // This must stay the only value written, to match the single read in the Parcel
        // constructor.
        parcel.writeSerializable(this.exception);
    }

    public static final Creator<ExceptionParcel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ExceptionParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ExceptionParcel[size];
        }
    };
}

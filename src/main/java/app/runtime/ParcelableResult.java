/*
 * A Parcelable wrapper that lets a ResultParcel cross a Parcel. writeToParcel writes the wrapped
 * value as a nested parcelable, and CREATOR reads it back with ResultParcel's class loader. The
 * reading constructor rejects a null with NullPointerException, so an instance read from a parcel
 * always holds a value. The direct constructor does no check.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.async.ResultParcel;

import java.util.Objects;

public class ParcelableResult implements Parcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new Parcelable.Creator<ParcelableResult>() {
        public ParcelableResult createFromParcel(Parcel parcel) {
            return new ParcelableResult(parcel);
        }

        public ParcelableResult[] newArray(int size) {
            return new ParcelableResult[size];
        }
    };

    public final ResultParcel value;

    public ParcelableResult(Parcel parcel) {
        ResultParcel p = parcel.readParcelable(ResultParcel.class.getClassLoader());
        Objects.requireNonNull(p);
        this.value = p;
    }

    public ParcelableResult(ResultParcel value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.value, flags);
    }
}

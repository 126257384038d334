/*
 * An immutable string pair that travels through a Parcel. writeToParcel writes key then value, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package app.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class KeyValue implements Parcelable {

    public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator() {
        @Override
        public KeyValue createFromParcel(Parcel parcel) {
            return new KeyValue(parcel);
        }

        @Override
        public KeyValue[] newArray(int i) {
            return new KeyValue[i];
        }
    };
    public final String key;
    public final String value;

    public KeyValue(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    public KeyValue(Parcel parcel) {
        // Throws NullPointerException when a read string is null, so an instance with a null key
        // or value can be written but cannot be read back.
        String requireNonNull = Objects.requireNonNull(parcel.readString());
        this.key = requireNonNull;
        String requireNonNull2 = Objects.requireNonNull(parcel.readString());
        this.value = requireNonNull2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}

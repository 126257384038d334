/*
 * Rebuilds DeviceOrientationRequestInternal from a parcel by reading field headers up to the end
 * position and choosing a reader by field id. It starts from the class defaults, so absent fields
 * keep them.
 */
package app.location.orientation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = r6.b_2.t(parcel);
        i7.x_2 deviceOrientationRequest = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
        List<q6.c_2> list = DeviceOrientationRequestInternal.DEFAULT_CLIENTS;
        String str = null;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits of the header, which hold the field id, while
            // the whole header is still passed to the readers.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                deviceOrientationRequest = r6.b_2.d(parcel, readInt, i7.x_2.CREATOR);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    r6.b_2.s(parcel, readInt);
                } else {
                    str = r6.b_2.e(parcel, readInt);
                }
            } else {
                list = r6.b_2.i(parcel, readInt, q6.c_2.CREATOR);
            }
        }
        r6.b_2.j(parcel, t);
        // Fields may come in any order; a parcel holding only field 3 yields DEFAULT_REQUEST,
        // DEFAULT_CLIENTS and that tag.
        return new DeviceOrientationRequestInternal(deviceOrientationRequest, list, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}

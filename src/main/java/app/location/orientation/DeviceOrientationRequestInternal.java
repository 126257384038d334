/*
 * Holds an orientation request, a list of clients and an optional tag as one parcelable value,
 * writing them as fields 1, 2 and 3, which DeviceOrientationRequestInternalCreator reads back.
 * Equality covers all three fields while the hash uses only the request, so equal objects still
 * hash alike.
 */
package app.location.orientation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends r6.a_2 {

    /**
     * The creator falls back to this when field 2 is absent from a parcel; Collections.emptyList
     * returns an immutable list, so nothing can be added to it.
     */
    public static final List<q6.c_2> DEFAULT_CLIENTS = Collections.emptyList();
    /**
     * One shared fallback request, used for every parcel that lacks field 1.
     */
    public static final i7.x_2 DEFAULT_REQUEST = new i7.x_2();
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();

    public final i7.x_2 deviceOrientationRequest;

    public final List<q6.c_2> clients;

    public final String tag;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed to the call after the last field, so any new field has
        // to be written between the two.
        int start = e.g_2.q(parcel, 20293);
        e.g_2.k(parcel, 1, deviceOrientationRequest, flags, false);
        e.g_2.p(parcel, 2, clients, false);
        e.g_2.l(parcel, 3, tag, false);
        e.g_2.s(parcel, start);
    }

    public DeviceOrientationRequestInternal(
            i7.x_2 deviceOrientationRequest,
            List<q6.c_2> clients,
            String tag) {
        this.deviceOrientationRequest = deviceOrientationRequest;
        this.clients = clients;
        this.tag = tag;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) obj;
        return q6.m_2.a(deviceOrientationRequest, deviceOrientationRequestInternal.deviceOrientationRequest) && q6.m_2.a(clients, deviceOrientationRequestInternal.clients) && q6.m_2.a(tag, deviceOrientationRequestInternal.tag);
    }

    public final int hashCode() {
        // Dereferences the request, so it must not be null; the creator supplies DEFAULT_REQUEST
        // when the field is missing.
        return this.deviceOrientationRequest.hashCode();
    }

    public final String toString() {
        String valueOf = String.valueOf(this.deviceOrientationRequest);
        String valueOf2 = String.valueOf(this.clients);
        String str = this.tag;
        int length = valueOf.length();
        int length2 = valueOf2.length();
        // A null tag counts as the four characters of "null", which is what String.valueOf returns
        // for it.
        int length3 = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(androidx.appcompat.widget.d_2.d(length, 77, length2, length3));
        android.support.v4.media.a_2.d(sb, "DeviceOrientationRequestInternal{deviceOrientationRequest=", valueOf, ", clients=", valueOf2);
        return android.support.v4.media.a_2.c(sb, ", tag='", str, "'}");
    }
}

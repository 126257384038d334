/*
 * Carries a versioned update of an orientation request plus two optional remote interfaces. The
 * constructor turns raw binders into interface objects, and writeToParcel turns them back with
 * asBinder, writing the version, request and binders as fields 1 to 4.
 */
package app.location.orientation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceOrientationRequestUpdate extends r6.a_2 {
    public static final Parcelable.Creator<DeviceOrientationRequestUpdate> CREATOR = new e7.a0_2();

    public final int versionCode;

    public final DeviceOrientationRequestInternal request;

    public final i7.k_2 orientationListener;

    public final e7.f_2 locationCallback;

    /**
     * Either binder may be null; the matching field then stays null and is written back as a null
     * binder.
     */
    public DeviceOrientationRequestUpdate(int versionCode, DeviceOrientationRequestInternal deviceOrientationRequestInternal, IBinder iBinder, IBinder iBinder2) {
        this.versionCode = versionCode;
        this.request = deviceOrientationRequestInternal;
        i7.k_2 listener;
        if (iBinder == null) {
            listener = null;
        } else {
            int stubValue = i7.j_2.n;
            // queryLocalInterface returns the object itself when the binder lives in this process
            // under this descriptor, so no wrapper is needed. For a remote binder it returns null,
            // and the else branch wraps the binder instead.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            if (queryLocalInterface instanceof i7.k_2) {
                listener = (i7.k_2) queryLocalInterface;
            } else {
                listener = new i7.i_2(iBinder);
            }
        }
        this.orientationListener = listener;

        e7.f_2 locationProviderCallback = null;
        if (iBinder2 != null) {
            // The same local-or-wrap choice as above, keyed on the fused location provider
            // callback descriptor.
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface2 instanceof e7.f_2) {
                locationProviderCallback = (e7.f_2) queryLocalInterface2;
            } else {
                locationProviderCallback = new e7.d_2(iBinder2);
            }
        }
        this.locationCallback = locationProviderCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = e.g_2.q(parcel, 20293);
        int code = this.versionCode;
        // Header for field 1 with a 4-byte int payload
        parcel.writeInt(262145);
        parcel.writeInt(code);
        e.g_2.k(parcel, 2, this.request, flags, false);
        IInterface iInterface = this.orientationListener;
        e.g_2.j(parcel, 3, iInterface == null ? null : iInterface.asBinder(), false);
        IInterface iInterface2 = this.locationCallback;
        e.g_2.j(parcel, 4, iInterface2 != null ? iInterface2.asBinder() : null, false);
        e.g_2.s(parcel, start);
    }
}

package maps.model.binder;

import android.os.IBinder;

import maps.model.binder.f_2;

public final class BitmapDescriptorFactoryProxy
        extends RemoteProxy
        implements f_2 {

    public BitmapDescriptorFactoryProxy(IBinder binder) {
        // The descriptor must match the stub's exactly, or each call is rejected.
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}

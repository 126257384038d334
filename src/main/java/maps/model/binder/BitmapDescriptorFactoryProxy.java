package maps.model.binder;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zzi;

/**
 * Abstract: none of the delegate's (zzi) calls is used here, and the library's own proxy serves them.
 */
public abstract class BitmapDescriptorFactoryProxy
        extends RemoteProxy
        implements zzi {

    public BitmapDescriptorFactoryProxy(IBinder binder) {
        // The descriptor must match the stub's exactly, or each call is rejected.
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}

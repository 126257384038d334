package maps.model.binder;

import com.google.android.gms.internal.maps.zzi;

public abstract class BitmapDescriptorFactoryStub extends RemoteStub implements zzi {

    public static final int TRANSACTION_NONE = 0;

    protected BitmapDescriptorFactoryStub() {
        // The descriptor that BitmapDescriptorFactoryProxy writes, so its calls pass the interface check.
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}

package maps.model.binder;

import com.google.android.gms.internal.maps.zzi;

public abstract class BitmapDescriptorFactoryStub extends RemoteStub implements zzi {

    public static final int TRANSACTION_NONE = 0;

    protected BitmapDescriptorFactoryStub() {
        // With a null descriptor, getInterfaceDescriptor returns null for this stub.
        super(null);
    }
}

package maps.model.binder;

import maps.model.binder.f_2;

public abstract class BitmapDescriptorFactoryStub extends RemoteStub implements f_2 {

    public static final int TRANSACTION_NONE = 0;

    protected BitmapDescriptorFactoryStub() {
        // With a null descriptor, getInterfaceDescriptor returns null for this stub.
        super(null);
    }
}

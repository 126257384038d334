package maps.model.binder;

public abstract class MarkerStub extends RemoteStub implements MarkerDelegate {

    public static final int TRANSACTION_NONE = 0;


    protected MarkerStub() {
        // With a null descriptor, getInterfaceDescriptor returns null for this stub.
        super(null);
    }
}

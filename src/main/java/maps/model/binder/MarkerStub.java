package maps.model.binder;

public abstract class MarkerStub extends RemoteStub implements MarkerDelegate {

    public static final int TRANSACTION_NONE = 0;


    protected MarkerStub() {
        // The descriptor that MarkerProxy writes, so its calls pass the interface check.
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}

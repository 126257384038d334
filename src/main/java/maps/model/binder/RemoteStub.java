package maps.model.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        // This registers the object as its own local interface for in-process callers.
        this.attachInterface(this, descriptor);
    }

    // Concrete stubs override this; the base version is never meant to run.
    public boolean onRemoteTransact(int transactionId, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are handled by Binder first.
        if (transactionId > 0xffffff) {
            if (super.onTransact(transactionId, data, reply, flags))
                return true;
        } else {
            // User-range codes must start with the interface token, or enforceInterface throws.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // High codes that Binder did not handle still reach onRemoteTransact, without a token
        // check.
        if (onRemoteTransact(transactionId, data, reply, flags))
            return true;
        return false;
    }
}

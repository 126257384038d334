/*
 * Base for binder client proxies. obtainRequest builds a Parcel headed by the descriptor's
 * interface token, and transactAndRead or transactOneWay sends it and rethrows any exception
 * recorded in the reply. Both send methods recycle the request parcel, so callers must not reuse
 * it.
 */
package maps.model.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Returns the reply positioned after its exception header, and the caller must recycle it. On
     * a RuntimeException, including one rethrown by readException, the reply is recycled before
     * the exception is rethrown.
     */
    public final Parcel transactAndRead(int transactionId, Parcel data) throws RemoteException {
        Parcel record = Parcel.obtain();
        try {
            binder.transact(transactionId, data, record, 0);
            record.readException();
            return record;
        } catch (RuntimeException e) {
            record.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }



    @Override
    public final IBinder asBinder() {
        return this.binder;
    }


    public final Parcel obtainRequest() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Uses flag 0, so the call still waits for a reply and reads its exception before recycling
     * both parcels.
     */
    public final void transactOneWay(int transactionId, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(transactionId, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }
}

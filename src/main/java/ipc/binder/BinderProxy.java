/*
 * Client side of a binder interface: newRequestParcel starts a request carrying the descriptor as
 * interface token, and transact sends it to the remote binder and returns the reply.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String str) {
        this.remote = remote;
        this.descriptor = str;
    }

    /**
     * Always recycles data, so callers must not reuse it; the returned reply must be recycled by
     * the caller, and exceptions written by the remote are rethrown here.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}

/*
 * Client proxy that sends MarkerDelegate calls over an IBinder as transactions 16 and 17. Each
 * request begins with the IMarkerDelegate interface token, and each reply is read as a single int.
 */
package maps.model.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzc;

public final class MarkerProxy extends RemoteProxy implements MarkerDelegate {

    public MarkerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }


    @Override
    public final boolean isSameMarker(MarkerDelegate delegate) throws RemoteException {
        Parcel obtain = obtainRequest();
        zzc.zzg(obtain, delegate);
        Parcel transactAndRead = transactAndRead(16, obtain);
        // Any nonzero int in the reply counts as true.
        boolean result = transactAndRead.readInt() != 0;
        // transactAndRead has already recycled the request, but the reply belongs to this method
        // and is recycled here.
        transactAndRead.recycle();
        return result;
    }

    @Override
    public final int getZIndex() throws RemoteException {
        Parcel transactAndRead = transactAndRead(17, obtainRequest());
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }
}

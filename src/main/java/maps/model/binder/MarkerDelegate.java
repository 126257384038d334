/*
 * Binder interface with two calls, isSameMarker and getZIndex, each declared to throw
 * RemoteException.
 */
package maps.model.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {

    boolean isSameMarker(MarkerDelegate delegate) throws RemoteException;

    int getZIndex() throws RemoteException;
}

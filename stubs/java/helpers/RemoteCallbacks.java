/*
 * Stand-in for the VPN SDK's registry of the VPN service's client callbacks (the SDK is not
 * served): traffic callbacks, state callbacks and status (error) listeners in RemoteCallbackLists,
 * the router (source) whose state and counters a new callback is sent first, and the broadcasts.
 */
package helpers;

import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.d_2;
import com.anchorfree.vpnsdk.vpnservice.e_2;
import com.anchorfree.vpnsdk.vpnservice.h_2;

import app.vpn.async.ExceptionParcel;
import app.vpn.async.TrafficStats;
import app.vpn.async.VpnState;
import errors.VpnException;
import logging.Logger;

public class RemoteCallbacks {
    /** One call to one registered callback. */
    interface Call<T> {
        void run(T callback) throws RemoteException;
    }

    public final Logger logger = new Logger("RemoteCallbacks");
    public final RemoteCallbackList<c_2> callbacks = new RemoteCallbackList<>();
    public final RemoteCallbackList<e_2> statusCallbacks = new RemoteCallbackList<>();
    public final RemoteCallbackList<d_2> statusListeners = new RemoteCallbackList<>();
    public h_2 source;

    public void state(VpnState state) {
        broadcast(statusCallbacks, callback -> callback.S(state));
    }

    public void traffic(TrafficStats counters) {
        broadcast(callbacks, callback -> callback.I(counters.bytesRx, counters.bytesTx));
    }

    public void error(VpnException e) {
        broadcast(statusListeners, listener -> listener.onError(new ExceptionParcel(e)));
    }

    private <T extends IInterface> void broadcast(RemoteCallbackList<T> list, Call<T> call) {
        synchronized (list) {
            for (int i = list.beginBroadcast() - 1; i >= 0; i--) {
                try {
                    call.run(list.getBroadcastItem(i));
                } catch (RemoteException e) {
                    logger.error(e, "");
                }
            }
            list.finishBroadcast();
        }
    }
}

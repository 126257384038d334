/*
 * Runnable that stops the given connection. It builds a VpnException from connectionId with
 * fromReason and passes the id, listener, that exception and false to the VPN service's G.k. Any
 * throwable goes to service.q.c and, when callback is set, to its E2.
 */
package app.vpn.async;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

import callbacks.CompletableCallback;
import errors.VpnException;

public final class StopRunnable implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.g_2 service;
    public final String connectionId;
    public final CompletableCallback listener;
    public final com.anchorfree.vpnsdk.vpnservice.a_2 callback;

    public StopRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 service, String connectionId, CompletableCallback listener, com.anchorfree.vpnsdk.vpnservice.a_2 callback) {
        this.service = service;
        this.connectionId = connectionId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.vpnservice.g_2 service = this.service;
        String connectionId = this.connectionId;
        CompletableCallback listener = this.listener;
        com.anchorfree.vpnsdk.vpnservice.a_2 callback = this.callback;
        Objects.requireNonNull(service);
        try {
            AFVpnService vpnService = service.o;
            VpnException exception = VpnException.fromReason(connectionId);
            vpnService.G.k(connectionId, listener, exception, false);
        } catch (Throwable e) {
            try {
                service.q.c(e, "");
                // Callback may be null; then the failure is only passed to service.q.c.
                if (callback != null) {
                    callback.E2(new ExceptionParcel(VpnException.cast(e)));
                }
            } catch (RemoteException remoteException) {
                // The RemoteException is dropped, and the original throwable becomes the cause of
                // the unchecked rethrow.
                throw new RuntimeException(e);
            }
        }
    }
}

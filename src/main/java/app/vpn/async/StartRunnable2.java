/*
 * Follows the same start-and-report pattern as StartRunnable, but with session params and a
 * completion callback. service.o.j receives the id, tag, false, params, extras and callback. If it
 * throws, the error goes to service.q.c and then to listener's E2 as an ExceptionParcel.
 */
package app.vpn.async;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import callbacks.CompletableCallback;
import errors.VpnException;
import session.SessionParams;

public final class StartRunnable2 implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.g_2 service;
    public final String connectionId;
    public final String connectionTag;
    public final SessionParams config;
    public final Bundle extras;
    public final CompletableCallback callback;
    public final com.anchorfree.vpnsdk.vpnservice.a_2 listener;

    public StartRunnable2(com.anchorfree.vpnsdk.vpnservice.g_2 service, String connectionId, String connectionTag, SessionParams config, Bundle extras, CompletableCallback callback, com.anchorfree.vpnsdk.vpnservice.a_2 listener) {
        this.service = service;
        this.connectionId = connectionId;
        this.connectionTag = connectionTag;
        this.config = config;
        this.extras = extras;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.vpnservice.g_2 service = this.service;
        String connectionId = this.connectionId;
        String connectionTag = this.connectionTag;
        SessionParams config = this.config;
        Bundle extras = this.extras;
        CompletableCallback callback = this.callback;
        com.anchorfree.vpnsdk.vpnservice.a_2 listener = this.listener;
        // A null service throws before the try, so that failure is not reported to the listener.
        Objects.requireNonNull(service);
        try {
            service.o.j(connectionId, connectionTag, false, config, extras, callback);
        } catch (Throwable e) {
            try {
                service.q.c(e, "");
                // VpnException.cast turns any throwable into the VpnException that ExceptionParcel
                // needs.
                listener.E2(new ExceptionParcel(VpnException.cast(e)));
            } catch (RemoteException remoteException) {
                // If E2 fails with RemoteException, the original error is rethrown unchecked and
                // reaches the thread running this.
                throw new RuntimeException(e);
            }
        }
    }
}

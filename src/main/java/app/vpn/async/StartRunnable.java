/*
 * Runnable that passes the stored id, tag, extras and callback to service.o.k. If that throws, the
 * throwable goes to service.q.c and is then passed to callback's E2, cast to a VpnException inside
 * an ExceptionParcel.
 */
package app.vpn.async;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import exceptions.VpnException;

public final class StartRunnable implements Runnable {
    public final com.anchorfree.vpnsdk.vpnservice.g_2 service;
    public final String connectionId;
    public final String connectionTag;
    public final Bundle extras;
    public final com.anchorfree.vpnsdk.vpnservice.a_2 callback;

    public StartRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 service, String connectionId, String connectionTag, Bundle extras, com.anchorfree.vpnsdk.vpnservice.a_2 callback) {
        this.service = service;
        this.connectionId = connectionId;
        this.connectionTag = connectionTag;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.anchorfree.vpnsdk.vpnservice.g_2 service = this.service;
        String connectionId = this.connectionId;
        String connectionTag = this.connectionTag;
        Bundle extras = this.extras;
        com.anchorfree.vpnsdk.vpnservice.a_2 callback = this.callback;
        // A null service throws here, before the try, so that failure is never sent to the
        // callback.
        Objects.requireNonNull(service);
        try {
            // Any throwable is caught below, so it does not reach the executor running this.
            service.o.k(connectionId, connectionTag, extras, callback);
        } catch (Throwable e) {
            try {
                service.q.c(e, "");
                callback.E2(new ExceptionParcel(VpnException.cast(e)));
            } catch (RemoteException remoteException) {
                // This wraps the original throwable, not the RemoteException, so the start failure
                // stays the cause.
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * ConnectCallback whose success path runs an optional Runnable and whose error path forwards the
 * exception, with an empty string, to service.n_2.c.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import callbacks.ConnectCallback;
import errors.VpnException;

public class ReconnectCallback implements ConnectCallback {
    public final h_2 service;
    public final Runnable onSuccess;
    public final boolean retryOnError;

    public ReconnectCallback(h_2 service, Runnable onSuccess, boolean retryOnError) {
        this.service = service;
        this.onSuccess = onSuccess;
        this.retryOnError = retryOnError;
    }

    @Override
    public void onSuccess() {
        // With a null Runnable, success does nothing even when retryOnError is set; otherwise
        // service.k gets "a_error" and a "Reconnection cancelled" VpnException only when
        // retryOnError is true and service.K.k is false.
        if (onSuccess != null) {
            onSuccess.run();
            if (retryOnError && !service.K.k) {
                service.k("a_error", ConnectCallback.EMPTY, VpnException.withMessage("Reconnection cancelled"), false);
            }
        }
    }

    @Override
    public void onError(final VpnException exception) {
        service.n_2.c(exception, "");
    }
}

/*
 * Implements ConnectCallback by passing onSuccess and onError straight to the wrapped delegate, on
 * the thread that invoked them, with no behavior of its own.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import callbacks.ConnectCallback;
import errors.VpnException;

/**
 * Runtime wrapper over callback delegate
 */
public class DelegatingCallback implements ConnectCallback {

    public final ConnectCallback delegate;

    public DelegatingCallback(h_2 service, ConnectCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess() {
        delegate.onSuccess();
    }

    @Override
    public void onError(final VpnException exception) {
        delegate.onError(exception);
    }
}

/*
 * Continuation that finishes a stop according to how the previous task ended. A failure goes to
 * service.g with a DelegatingCallback, a cancellation reports a connect-canceled error to the
 * callback, and a success completes it. All three paths call stopForeground(true) on the VPN
 * service.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

import callbacks.CompletableCallback;
import errors.VpnException;
import bolts.Continuation;
import bolts.Task;

public final class StopTask implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final CompletableCallback callback;

    public StopTask(com.anchorfree.vpnsdk.vpnservice.h_2 service, CompletableCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 service = this.service;
        CompletableCallback callback = this.callback;
        Objects.requireNonNull(service);
        if (task.isFaulted()) {
            // On failure the callback is not called here; it is wrapped in DelegatingCallback, and
            // the faulted task is returned unchanged.
            service.g(VpnException.cast(task.getError()), new DelegatingCallback(service, callback));
            ((AFVpnService) service.B).stopForeground(true);
        } else if (task.isCancelled()) {
            VpnException exception = VpnException.vpnConnectCanceled();
            callback.error(exception);
            ((AFVpnService) service.B).stopForeground(true);
            // Replacing the task means later steps see an error rather than a cancellation.
            task = Task.forError(exception);
        } else {
            ((AFVpnService) service.B).stopForeground(true);
            callback.complete();
        }
        return task;
    }
}

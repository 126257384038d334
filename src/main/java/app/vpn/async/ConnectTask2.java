/*
 * Starts the transport connection and returns a task that finishes later. That happens through
 * cancellation, through a scheduled ConnectTimeoutTask, or through the result held in the
 * ScheduledResultHandler stored on the service. A VpnException thrown at once by connect fails the
 * task immediately.
 */
package app.vpn.async;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import errors.VpnException;
import session.SessionConfig;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class ConnectTask2 implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final SessionConfig config;
    public final CancellationToken callback;

    public ConnectTask2(com.anchorfree.vpnsdk.vpnservice.h_2 service, SessionConfig config, CancellationToken callback) {
        this.service = service;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 service = this.service;
        SessionConfig config = this.config;
        CancellationToken callback = this.callback;
        Objects.requireNonNull(service);
        // The timeout is in milliseconds; 0 or below schedules no timer, so the task waits until
        // it is completed or cancelled.
        int timeout = config.connectionTimeout;
        VpnTransportBase transport = service.D;
        Objects.requireNonNull(transport, (String) null);
        TaskCompletionSource result = new TaskCompletionSource();
        // trySetCancelled has no effect once the result is already set, so a late cancel cannot
        // replace a finished result.
        callback.register(result::trySetCancelled);
        ScheduledFuture future = timeout > 0 ? service.t.schedule(new ConnectTimeoutTask(result, timeout), (long) timeout, TimeUnit.MILLISECONDS) : null;
        // The handler is stored on the service before connect runs and holds the timer future,
        // which may be null, together with the result.
        service.I = new ScheduledResultHandler(service, future, result);
        try {
            transport.connect(config, service.r);
        } catch (VpnException e) {
            result.setError(e);
        }
        return result.getTask();
    }
}

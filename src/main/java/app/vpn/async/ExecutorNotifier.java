/*
 * Listener decorator that moves each call onto the given executor. Every callback is wrapped in a
 * runnable that later calls the delegate, so the caller returns at once, and the order between
 * calls is whatever order the executor gives.
 */
package app.vpn.async;

import java.util.concurrent.Executor;

import connection.ConnectionEvent;
import handlers.InfoCallback;
import info.ConnectionInfo;
import listeners.VpnListener;
import session.SessionStatus;

public class ExecutorNotifier implements VpnListener {
    public final Executor executor;
    public final VpnListener delegate;

    public ExecutorNotifier(Executor executor, VpnListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onStatus(final SessionStatus state) {
        this.executor.execute(new NotifyStateRunnable(this, state));
    }

    @Override
    public void onInfo(final ConnectionInfo info, final InfoCallback callback) {
        this.executor.execute(new NotifyStatusRunnable(this, info, callback));
    }

    @Override
    public void onEvent(ConnectionEvent status) {
        // Events go through DispatchRunnable with kind 1 rather than through a runnable of their
        // own.
        this.executor.execute(new DispatchRunnable(this, status, 1));
    }
}

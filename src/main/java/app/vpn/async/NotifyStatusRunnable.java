/*
 * Runnable queued by ExecutorNotifier.onInfo. It keeps the info and callback from the original
 * call and, on the executor thread, hands both unchanged to the wrapped listener's onInfo.
 */
package app.vpn.async;

import handlers.InfoCallback;
import info.ConnectionInfo;

public final class NotifyStatusRunnable implements Runnable {
    public final ExecutorNotifier listener;
    public final ConnectionInfo info;
    public final InfoCallback callback;

    public NotifyStatusRunnable(ExecutorNotifier listener, ConnectionInfo info, InfoCallback callback) {
        this.listener = listener;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ExecutorNotifier listener = this.listener;
        ConnectionInfo info = this.info;
        InfoCallback callback = this.callback;
        listener.delegate.onInfo(info, callback);
    }
}

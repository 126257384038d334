/*
 * Runnable queued by ExecutorNotifier.onStatus; when the executor runs it, it passes the captured
 * status to the wrapped listener's onStatus.
 */
package app.vpn.async;

import session.SessionStatus;

public final class NotifyStateRunnable implements Runnable {
    public final ExecutorNotifier listener;
    public final SessionStatus state;

    public NotifyStateRunnable(ExecutorNotifier listener, SessionStatus state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public final void run() {
        ExecutorNotifier listener = this.listener;
        SessionStatus state = this.state;
        listener.delegate.onStatus(state);
    }
}

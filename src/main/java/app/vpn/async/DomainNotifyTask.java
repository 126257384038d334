/*
 * Runnable queued by ExecutorCallbackWrapper.onDomain; when the executor runs it, it hands the
 * captured domain to the wrapper's delegate listener.
 */
package app.vpn.async;

public final class DomainNotifyTask implements Runnable {
    public final ExecutorCallbackWrapper dispatcher;
    public final String domain;

    public DomainNotifyTask(ExecutorCallbackWrapper dispatcher, String domain) {
        this.dispatcher = dispatcher;
        this.domain = domain;
    }

    @Override
    public final void run() {
        dispatcher.delegate.onDomain(domain);
    }
}

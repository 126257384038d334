/*
 * Each onDomain call returns as soon as a DomainNotifyTask is queued, and the delegate sees the
 * same domain later on the executor's thread, in whatever order that executor runs tasks.
 */
package app.vpn.async;

import java.util.concurrent.Executor;

import dns.DomainListener;

/**
 * Wrapper that delivers {@link DomainListener} callbacks on the given executor.
 */
public class ExecutorCallbackWrapper implements DomainListener {
    public final DomainListener delegate;
    public final Executor executor;

    public ExecutorCallbackWrapper(DomainListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onDomain(String domain) {
        executor.execute(new DomainNotifyTask(this, domain));
    }
}

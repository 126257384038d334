/*
 * An executor that passes every command straight to delegate. Because delegate is public and not
 * final, the target can be replaced after construction.
 */
package app.runtime;

import java.util.concurrent.Executor;

public class DelegatingExecutor implements Executor {
    public Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}

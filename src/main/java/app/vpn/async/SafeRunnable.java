/*
 * Runs one task and catches every throwable, Errors included, and reports it through the owning
 * executor's reporter with an empty message, so the worker thread keeps running.
 */
package app.vpn.async;

import java.util.Objects;

public final class SafeRunnable implements Runnable {
    public final Runnable task;
    public final ErrorReportingExecutor handler;

    public SafeRunnable(ErrorReportingExecutor handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        ErrorReportingExecutor handler = this.handler;
        Runnable task = this.task;
        Objects.requireNonNull(handler);
        try {
            task.run();
        } catch (Throwable e) {
            handler.reporter.error(e, "");
        }
    }
}

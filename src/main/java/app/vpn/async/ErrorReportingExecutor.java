/*
 * Wraps a scheduled executor so that commands passed to execute run inside SafeRunnable, which
 * catches any throwable and sends it to the reporter. Every other method forwards to the delegate
 * unchanged, including submit and the schedule methods. Failures in those tasks show up only
 * through the Future they return. Shutdown and termination state belong entirely to the delegate.
 */
package app.vpn.async;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

@SuppressLint("LambdaLast")
public class ErrorReportingExecutor implements ScheduledExecutorService {
    /**
     * All work runs here; this class keeps no queue or state of its own.
     */
    public final ScheduledExecutorService delegate;
    /**
     * Receives the throwables SafeRunnable catches from commands run through execute.
     */
    public final Logger reporter;

    public ErrorReportingExecutor(ScheduledExecutorService delegate, Logger reporter) {
        this.delegate = delegate;
        this.reporter = reporter;
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public void execute(Runnable command) {
        // Wrapping happens only here: the delegate receives a SafeRunnable, not the caller's
        // command, so an uncaught exception does not reach the worker thread.
        this.delegate.execute(new SafeRunnable(this, command));
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    /**
     * Scheduled commands are not wrapped, so an exception ends that run and is seen only through
     * the returned future.
     */
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return this.delegate.schedule(command, delay, unit);
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return this.delegate.schedule(callable, delay, unit);
    }

    /**
     * Periodic tasks are not wrapped either; by the executor contract, one exception stops all
     * later runs of that task.
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return this.delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return this.delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    public void shutdown() {
        this.delegate.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    /**
     * Submitted tasks are not wrapped; the Future keeps any exception, and get rethrows it as
     * ExecutionException.
     */
    public Future<?> submit(Runnable task) {
        return this.delegate.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return this.delegate.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return this.delegate.submit(task);
    }
}

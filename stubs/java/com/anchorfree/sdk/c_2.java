/*
 * Stand-in for the VPN SDK's task/callback bridges (the SDK is not served): a(callback) and
 * b(callback) are continuations that hand a task's outcome to a callback; a_2 and b_2 are
 * callbacks whose outcome becomes a task (c()).
 */
package com.anchorfree.sdk;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import callbacks.Callback;
import callbacks.CompletableCallback;
import errors.VpnException;
import errorutil.ErrorConverter;

public final class c_2 {
    private c_2() {
    }

    private static VpnException failure(Task<?> task) {
        return task.isCancelled() ? new VpnException("cancelled", "cancelled", null)
                : ErrorConverter.convert(task.getError());
    }

    public static <T> Continuation<T, Void> a(Callback<T> callback) {
        return task -> {
            if (task.isFaulted() || task.isCancelled()) {
                callback.failure(failure(task));
            } else {
                callback.success(task.getResult());
            }
            return null;
        };
    }

    public static <T> Continuation<T, Void> b(CompletableCallback callback) {
        return task -> {
            if (task.isFaulted() || task.isCancelled()) {
                callback.error(failure(task));
            } else {
                callback.complete();
            }
            return null;
        };
    }

    public static final class a_2<T> implements Callback<T> {
        private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        @Override
        public void success(T result) {
            source.trySetResult(result);
        }

        @Override
        public void failure(VpnException e) {
            source.trySetError(e);
        }

        public Task<T> c() {
            return source.getTask();
        }
    }

    public static final class b_2 implements CompletableCallback {
        private final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        @Override
        public void complete() {
            source.trySetResult(null);
        }

        @Override
        public void error(VpnException e) {
            source.trySetError(e);
        }

        public Task<Void> c() {
            return source.getTask();
        }
    }
}

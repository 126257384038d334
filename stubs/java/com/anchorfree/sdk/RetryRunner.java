/*
 * Stand-in for the VPN SDK's retry runner (the SDK is not served): runs an attempt, and while it
 * fails and every check agrees, runs it again, up to a number of attempts.
 */
package com.anchorfree.sdk;

import java.util.List;

import bolts.Task;

public final class RetryRunner {
    public interface RetryCheck {
        /** TRUE when the failure of attempt i is worth another attempt. */
        Task shouldRetry(int i, Throwable th);
    }

    public interface Attempt {
        Task<Object> run(int i);
    }

    private RetryRunner() {
    }

    public static Task<Object> run(Attempt attempt, List<RetryCheck> checks, int maxAttempts) {
        return run(attempt, checks, maxAttempts, 0);
    }

    private static Task<Object> run(Attempt attempt, List<RetryCheck> checks, int maxAttempts, int i) {
        return attempt.run(i).continueWithTask(task -> {
            if (!task.isFaulted() || i + 1 >= maxAttempts) {
                return task;
            }
            Exception error = task.getError();
            return allAgree(checks, 0, i, error).continueWithTask(
                    retry -> Boolean.TRUE.equals(retry.getResult()) ? run(attempt, checks, maxAttempts, i + 1)
                            : Task.forError(error));
        });
    }

    private static Task<Boolean> allAgree(List<RetryCheck> checks, int k, int i, Exception error) {
        if (k == checks.size()) {
            return Task.forResult(Boolean.TRUE);
        }
        return checks.get(k).shouldRetry(i, error).continueWithTask(
                answer -> Boolean.TRUE.equals(answer.getResult()) ? allAgree(checks, k + 1, i, error)
                        : Task.forResult(Boolean.FALSE));
    }
}

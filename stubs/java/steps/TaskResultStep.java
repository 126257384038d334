/*
 * Stand-in for the VPN SDK's task result step (the SDK is not served), kind 3 as ConditionalConnectStep
 * uses it: whatever the task it follows ended in, goes on with the task it holds.
 */
package steps;

import bolts.Continuation;
import bolts.Task;

public final class TaskResultStep<T, R> implements Continuation<T, Task<R>> {
    public final Task<R> task;
    public final int kind;

    public TaskResultStep(Task<R> task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Task<R> then(Task<T> previous) {
        return task;
    }
}

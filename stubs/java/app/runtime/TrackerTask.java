/*
 * Stand-in for the VPN SDK's tracker step (the SDK is not served): after the tracker's prepare,
 * goes on when analytics are on; with analytics off the chain ends cancelled, so nothing is tracked.
 */
package app.runtime;

import bolts.Continuation;
import bolts.Task;
import tracking.ConnectionTracker;

public final class TrackerTask implements Continuation<Object, Task<Void>> {
    public final ConnectionTracker tracker;

    public TrackerTask(ConnectionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        if (!Boolean.TRUE.equals(task.getResult())) {
            com.anchorfree.sdk.e0_2.h.debug(null, "Analytics off: %s not tracked", tracker.config.key);
            return Task.cancelled();
        }
        return Task.forResult(null);
    }
}

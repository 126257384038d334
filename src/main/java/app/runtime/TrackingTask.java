/*
 * Continuation with two modes, set by the constructor. The Map-based mode forwards a named event
 * to the EventTracker that the incoming task yields. The Bundle-based mode reports a connection
 * start for a vpn service: it replaces the StartController's cancellation source, builds
 * parameters from the held ConnectionResult or from the task's error, then chains tracker
 * preparation, a start event and a result event.
 */
package app.runtime;

import android.os.Bundle;

import java.util.Map;

import analytics.EventTracker;
import connection.ConnectionResult;
import control.StartController;
import errors.ExceptionUtils;
import events.TrackCallback;
import session.SessionInfo;
import tracking.ConnectionTracker;
import tracking.TrackResultTask;
import tracking.TrackStartTask;

public final class TrackingTask implements bolts.Continuation {
    public final int taskType;
    /**
     * Stored as Object, as are extras and callback, and cast in then according to taskType, so
     * their real types depend on which constructor ran.
     */
    public final Object owner;
    public final Object extras;
    public final String name;
    public final Object callback;

    public TrackingTask(com.anchorfree.vpnsdk.vpnservice.h_2 owner, Bundle extras, String name, ValueHolder callback) {
        this.taskType = 1;
        this.owner = owner;
        this.extras = extras;
        this.name = name;
        this.callback = callback;
    }

    public TrackingTask(String name, String owner, Map extras, TrackCallback callback) {
        this.taskType = 0;
        this.name = name;
        this.owner = owner;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (taskType) {
            case 0: {
                EventTracker tracker = (EventTracker) task.getResult();
                tracker.track(name, (String) owner, (Map) extras, (TrackCallback) callback);
                return null;
            }
            default: {
                com.anchorfree.vpnsdk.vpnservice.h_2 service = (com.anchorfree.vpnsdk.vpnservice.h_2) owner;
                Bundle startExtras = (Bundle) extras;
                ValueHolder holder = (ValueHolder) callback;
                StartController controller = service.q;
                ConnectionResult result = (ConnectionResult) holder.value;
                // Cancels any earlier tracking chain before replacing the source, so the token
                // taken below belongs to this run only.
                controller.cancellation.cancel();
                controller.cancellation = new bolts.CancellationTokenSource();
                Exception error = task.getError();
                Bundle params;
                // With a ConnectionResult, its extras are reused and the task's error is kept.
                // Without one, a fresh Bundle is filled and the error becomes whatever
                // handleTrackingException returns.
                if (result != null) {
                    params = result.extras;
                } else {
                    params = new Bundle();
                    error = ExceptionUtils.handleTrackingException(task.getError(), params);
                }
                params.putBundle("startExtras", startExtras);
                bolts.CancellationToken token = controller.cancellation.getToken();
                ConnectionTracker tracker = controller.tracker;
                SessionInfo info = controller.session.info;
                // Because the later steps use onSuccessTask, a failure in preparation skips both
                // events, and the result event runs only after the start event succeeds.
                return tracker.prepare(tracker.config.key, null).continueWithTask(new TrackerTask(tracker))
                        .onSuccessTask(new TrackStartTask(tracker, name, info, params, error), tracker.executor)
                        .onSuccessTask(new TrackResultTask(tracker, error, info, params, token), tracker.executor);
            }
        }
    }
}

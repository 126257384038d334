/*
 * Stand-in for the VPN SDK's result tracking step (the SDK is not served): for a start that
 * connected, tracks connection_end once the session ends (the token is cancelled: a stop, or the
 * next start) with the carrier, country and how long it was connected (ms), beside the
 * connection's own params. A failed start has no session to end.
 */
package tracking;

import android.os.Bundle;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import session.SessionInfo;

public final class TrackResultTask implements Continuation<Object, Task<Void>> {
    private final ConnectionTracker tracker;
    private final Exception error;
    private final SessionInfo info;
    private final Bundle params;
    private final CancellationToken token;

    public TrackResultTask(ConnectionTracker tracker, Exception error, SessionInfo info, Bundle params,
            CancellationToken token) {
        this.tracker = tracker;
        this.error = error;
        this.info = info;
        this.params = params;
        this.token = token;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        if (error == null) {
            long connected = System.currentTimeMillis();
            token.register(() -> {
                Bundle event = new Bundle(params);
                event.putString("carrier", info.carrier);
                event.putString("country", info.country);
                event.putLong("duration", System.currentTimeMillis() - connected);
                tracker.track("connection_end", event);
            });
        }
        return Task.forResult(null);
    }
}

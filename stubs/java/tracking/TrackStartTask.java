/*
 * Stand-in for the VPN SDK's start tracking step (the SDK is not served): tracks connection_start
 * for a finished start attempt with its reason, carrier, country, how long it took (ms) and its
 * error ("" when it connected), beside the connection's own params.
 */
package tracking;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;
import errors.VpnException;
import session.SessionInfo;

public final class TrackStartTask implements Continuation<Void, Task<Object>> {
    private final ConnectionTracker tracker;
    private final String reason;
    private final SessionInfo info;
    private final Bundle params;
    private final Exception error;

    public TrackStartTask(ConnectionTracker tracker, String reason, SessionInfo info, Bundle params, Exception error) {
        this.tracker = tracker;
        this.reason = reason;
        this.info = info;
        this.params = params;
        this.error = error;
    }

    @Override
    public Task<Object> then(Task<Void> task) {
        Bundle event = new Bundle(params);
        event.putString("reason", reason);
        event.putString("carrier", info.carrier);
        event.putString("country", info.country);
        event.putLong("duration", System.currentTimeMillis() - info.started);
        event.putString("error", error == null ? "" : VpnException.cast(error).reason);
        return tracker.track("connection_start", event);
    }
}

/*
 * Stand-in for the VPN SDK's start controller of the VPN service (the SDK is not served): the
 * cancellation of the running session's tracking (cancelled when the session ends), the connection
 * tracker and the running session's info.
 */
package control;

import bolts.CancellationTokenSource;
import session.SessionInfo;
import tracking.ConnectionTracker;

public class StartController {
    /** The running session. */
    public static final class Session {
        public volatile SessionInfo info;
    }

    public volatile CancellationTokenSource cancellation = new CancellationTokenSource();
    public final ConnectionTracker tracker;
    public final Session session = new Session();

    public StartController(ConnectionTracker tracker) {
        this.tracker = tracker;
    }
}

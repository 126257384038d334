/*
 * The second stage of a connection test. Once the HTTP probe task finishes, it asks the manager's
 * networkProbe for the current status. It then continues with ConnectionTestTask2, which receives
 * the earlier status, the attempt number, the finished probe task and the start time. If the probe
 * task was cancelled, it only logs the state and attempt and returns null instead of a next task.
 */
package app.runtime;

import app.vpn.async.ConnectionStatus;

import java.util.Objects;

public final class ConnectionTestRunner implements bolts.Continuation {
    public final ConnectionTestManager manager;
    public final ConnectionStatus state;
    public final int attempt;
    public final long startTime;

    @Override
    public final Object then(bolts.Task task) {
        ConnectionTestManager testManager = manager;
        ConnectionStatus status = state;
        int attemptNumber = attempt;
        long start = startTime;
        Objects.requireNonNull(testManager);
        bolts.Task next = null;
        if (!task.isCancelled()) {
            next = testManager.networkProbe.getStatus().continueWith(new ConnectionTestTask2(status, attemptNumber, task, start));
        } else {
            com.anchorfree.sdk.i_2.e.debug(null, "Test cancelled for state: %s attempt: %d", status.state, attemptNumber);
        }
        return next;
    }

    public ConnectionTestRunner(ConnectionTestManager manager, ConnectionStatus state, int attempt, long startTime) {
        this.manager = manager;
        this.state = state;
        this.attempt = attempt;
        this.startTime = startTime;
    }
}

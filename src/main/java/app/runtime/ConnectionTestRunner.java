package app.runtime;

import app.vpn.async.ConnectionStatus;

import java.util.Objects;

public final class ConnectionTestRunner implements v2.h_2 {
    public final ConnectionTestManager manager;
    public final ConnectionStatus state;
    public final int attempt;
    public final long startTime;

    @Override
    public final Object a(v2.j_2 task) {
        ConnectionTestManager testManager = manager;
        ConnectionStatus status = state;
        int attemptNumber = attempt;
        long start = startTime;
        Objects.requireNonNull(testManager);
        v2.j_2 next = null;
        // When task.m() is true, the test is logged as cancelled and null is returned. Otherwise
        // the status is read again and passed on, with the one captured at start, to
        // ConnectionTestFinisher.
        if (!task.m()) {
            next = testManager.statusProvider.getStatus().e(new ConnectionTestFinisher(status, attemptNumber, task, start), v2.j_2.i, null);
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

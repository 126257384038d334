package app.runtime;

import app.vpn.async.ConnectionStatus;
import errors.VpnException;

import java.util.Objects;
import java.util.Random;

/**
 * Runs one test attempt. Without a status, it reports a failed ConnectionTestReport at once.
 * Otherwise it sends an HTTP request and hands the result to ConnectionTestRunner.
 */
public final class ConnectionTestTask implements v2.h_2 {
    public final ConnectionTestManager manager;
    public final long startTime;
    public final int attempt;
    public final v2.d_2 callback;

    @Override
    public final Object a(v2.j_2 task) {
        ConnectionTestManager testManager = manager;
        long start = startTime;
        int attemptNumber = attempt;
        v2.d_2 token = callback;
        Objects.requireNonNull(testManager);
        ConnectionStatus status = (ConnectionStatus) task.l();
        VpnException error = VpnException.cast(task.k());
        v2.j_2 next;
        if (status == null) {
            com.anchorfree.sdk.i_2.e.error(error, "Failed to get connection status");
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed time is measured from startTime. For example, starting at 1000 ms and
            // failing at 1250 ms gives 250.
            next = v2.j_2.j(new ConnectionTestReport(false, currentTimeMillis - start, attemptNumber, start, error.toTrackerName(), null));
        } else {
            ConnectionTestManager.LOG.debug(null, "Perform test for state: %s attempt: %d", status.state, attemptNumber);
            ConnectionTester tester = testManager.tester;
            v2.n source = new v2.n();
            token.b(source::d);
            fb.v_2 client = tester.client.getClient();
            fb.y.a_2 requestBuilder = new fb.y.a_2();
            // Pick one of the test URLs at random
            requestBuilder.f(tester.urls.get(new Random().nextInt(tester.urls.size())));
            fb.d_2 call = client.a(requestBuilder.a());
            HttpResultCallback resultCallback = new HttpResultCallback(tester, source);
            ((fb.x_2) call).B(resultCallback);
            // ConnectionTestRunner receives the status and attempt number captured here, so later
            // steps log the original state.
            next = ((v2.j_2) source.o).g(new ConnectionTestRunner(testManager, status, attemptNumber, start), v2.j_2.i, null);
        }
        return next;
    }

    public ConnectionTestTask(ConnectionTestManager manager, long startTime, int attempt, v2.d_2 callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.attempt = attempt;
        this.callback = callback;
    }
}

/*
 * The first stage of one connection test attempt, driven by the status the preceding task
 * produced. Without a status, it finishes at once with a failed ConnectionTestReport holding the
 * elapsed time, attempt, start time and the error's tracker name. With a status, it sends a GET to
 * one of the tester's URLs. The cancellation token can cancel the wait, and HttpResultCallback
 * completes it otherwise. ConnectionTestRunner is chained to check the status again afterwards.
 */
package app.runtime;

import app.vpn.async.ConnectionStatus;
import errors.VpnException;

import java.util.Objects;
import java.util.Random;

public final class ConnectionTestTask implements bolts.Continuation {
    public final ConnectionTestManager manager;
    public final long startTime;
    public final int attempt;
    public final bolts.CancellationToken callback;

    @Override
    public final Object then(bolts.Task task) {
        ConnectionTestManager testManager = manager;
        long start = startTime;
        int attemptNumber = attempt;
        bolts.CancellationToken token = callback;
        Objects.requireNonNull(testManager);
        ConnectionStatus status = (ConnectionStatus) task.getResult();
        VpnException error = VpnException.cast(task.getError());
        bolts.Task next;
        if (status == null) {
            com.anchorfree.sdk.i_2.e.error(error, "Failed to get connection status");
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed time is now minus start. For example, a start of 1000 and a failure seen at
            // 1250 record 250 ms.
            next = bolts.Task.forResult(new ConnectionTestReport(false, currentTimeMillis - start, attemptNumber, start, error.toTrackerName(), null));
        } else {
            ConnectionTestManager.LOG.debug(null, "Perform test for state: %s attempt: %d", status.state, attemptNumber);
            ConnectionTester tester = testManager.tester;
            bolts.TaskCompletionSource source = new bolts.TaskCompletionSource();
            // trySetCancelled changes nothing if the source already holds the HTTP result, so a
            // cancel that arrives after the response leaves that result in place.
            token.register(source::trySetCancelled);
            okhttp3.OkHttpClient client = tester.client.client;
            // The random index ranges over 0 to size-1. With the single URL the constructor adds,
            // it is always 0, and an empty list would make nextInt throw.
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // Pick one of the test URLs at random
            requestBuilder.url(tester.urls.get(new Random().nextInt(tester.urls.size())));
            okhttp3.Call call = client.newCall(requestBuilder.build());
            HttpResultCallback resultCallback = new HttpResultCallback(tester, source);
            call.enqueue(resultCallback);
            // continueWithTask does not skip on error or cancellation, so ConnectionTestRunner
            // sees every outcome and handles the cancelled case itself.
            next = source.getTask().continueWithTask(new ConnectionTestRunner(testManager, status, attemptNumber, start));
        }
        return next;
    }

    public ConnectionTestTask(ConnectionTestManager manager, long startTime, int attempt, bolts.CancellationToken callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.attempt = attempt;
        this.callback = callback;
    }
}

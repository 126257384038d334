/*
 * Continuation that builds a ConnectionTestResult for one test attempt. It takes the error from a
 * separately captured result task and the probe list from the task it runs after.
 */
package app.runtime;

import java.util.List;

import app.vpn.async.ConnectionInfo;
import app.vpn.async.ConnectionStatus;
import probe.NetworkProbe;

public final class ConnectionTestTask2 implements bolts.Continuation {
    public final int attempt;
    public final long startTime;
    public final bolts.Task result;
    public final ConnectionStatus session;

    public ConnectionTestTask2(ConnectionStatus session, int attempt, bolts.Task result, long startTime) {
        this.session = session;
        this.attempt = attempt;
        this.result = result;
        this.startTime = startTime;
    }

    @Override
    public final Object then(bolts.Task task) {
        ConnectionDeps.log.log(null, "Test performed for state: %s attempt: %d", session.state, attempt);
        // Reads from the captured task, not the incoming one, so result must already be complete
        // when then runs. A null error marks the test as passed.
        ConnectionTestResult response = (ConnectionTestResult) result.getResult();
        long currentTimeMillis = System.currentTimeMillis();
        // Duration is wall-clock time since startTime; for example, a start of 1000 and a current
        // time of 1750 give 750 ms.
        long duration = currentTimeMillis - startTime;
        long attemptNumber = attempt;
        String error = response.error;
        ConnectionTestResult testResult = new ConnectionTestResult(error == null, duration, attemptNumber, startTime, error, session.state);
        List<ConnectionInfo> connections = session.connections;
        // Only the first connection's name is recorded; with no connections the field stays unset.
        if (connections.size() > 0) {
            testResult.connection = connections.get(0).getName();
        }
        List list = (List) task.getResult();
        // Summary, details and raw results stay unset when the incoming task produced no list.
        if (list != null) {
            testResult.summary = NetworkProbe.summarize(list);
            testResult.details = NetworkProbe.details(list);
            testResult.results = list;
        }
        return testResult;
    }
}

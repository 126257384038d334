/*
 * Stand-in for the VPN SDK's connection-test manager (the SDK is not served): tester is the HTTP
 * check (the tree's ConnectionTester), networkProbe the network probe that gives the probe results;
 * test() runs one attempt for a connection status through the tree's ConnectionTestTask (request,
 * ConnectionTestRunner, ConnectionTestTask2).
 */
package app.runtime;

import app.vpn.async.ConnectionStatus;
import bolts.CancellationToken;
import bolts.Task;
import logging.Logger;
import probe.NetworkProbe;

public class ConnectionTestManager {
    public static final Logger LOG = new Logger("ConnectionTestManager");
    public final ConnectionTester tester;
    public final NetworkProbe networkProbe;

    public ConnectionTestManager(ConnectionTester tester, NetworkProbe networkProbe) {
        this.tester = tester;
        this.networkProbe = networkProbe;
    }

    /** One attempt: the result is a ConnectionTestResult (a ConnectionTestReport when the status failed). */
    public Task<ConnectionTestResult> test(Task<ConnectionStatus> status, int attempt, CancellationToken token) {
        return status.continueWithTask(new ConnectionTestTask(this, System.currentTimeMillis(), attempt, token));
    }
}

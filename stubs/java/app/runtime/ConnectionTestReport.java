/*
 * Stand-in for the VPN SDK's report of a connection test that could not run (the SDK is not
 * served): no connection status, so no request; a ConnectionTestResult with the error's name.
 */
package app.runtime;

import app.vpn.async.VpnState;

public class ConnectionTestReport extends ConnectionTestResult {
    public ConnectionTestReport(boolean success, long duration, long attempt, long startTime, String error,
            VpnState state) {
        super(success, duration, attempt, startTime, error, state);
    }
}

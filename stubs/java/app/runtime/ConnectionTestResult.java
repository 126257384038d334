/*
 * Stand-in for the VPN SDK's connection-test result (the SDK is not served). The HTTP step fills
 * only error (null when the test file came back); the last step makes the full result: success,
 * duration, attempt, start, error, the VPN state, the first connection's name and the probes.
 */
package app.runtime;

import java.util.List;

import app.vpn.async.VpnState;

public class ConnectionTestResult {
    public final boolean success;
    public final long duration;
    public final long attempt;
    public final long startTime;
    public final String error;
    public final VpnState state;
    public String connection;
    public String summary;
    public String details;
    public List results;

    public ConnectionTestResult(String error) {
        this(error == null, 0, 0, 0, error, null);
    }

    public ConnectionTestResult(boolean success, long duration, long attempt, long startTime, String error,
            VpnState state) {
        this.success = success;
        this.duration = duration;
        this.attempt = attempt;
        this.startTime = startTime;
        this.error = error;
        this.state = state;
    }

    @Override
    public String toString() {
        return "ConnectionTestResult{success=" + success + ", error=" + error + ", state=" + state + ", connection="
                + connection + ", duration=" + duration + ", summary=" + summary + "}";
    }
}

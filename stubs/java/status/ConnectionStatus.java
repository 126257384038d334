/*
 * Stand-in for the VPN SDK's connection status (the SDK is not served): the state of the session a
 * status query answers with.
 */
package status;

import app.vpn.async.VpnState;

public class ConnectionStatus {
    public final VpnState state;

    public ConnectionStatus(VpnState state) {
        this.state = state;
    }
}

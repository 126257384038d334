/*
 * Stand-in for the VPN SDK's connection status (the SDK is not served): the VPN state and the
 * connections of the running session (its tunnel server).
 */
package app.vpn.async;

import java.util.List;

public class ConnectionStatus {
    public final VpnState state;
    public final List<ConnectionInfo> connections;

    public ConnectionStatus(VpnState state, List<ConnectionInfo> connections) {
        this.state = state;
        this.connections = connections;
    }
}

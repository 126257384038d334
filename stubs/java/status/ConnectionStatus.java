/*
 * Stand-in for the VPN SDK's connection status under the package NotificationServiceFunction
 * imports it from (the SDK is not served): the same status as app.vpn.async.ConnectionStatus.
 */
package status;

import java.util.List;

import app.vpn.async.ConnectionInfo;
import app.vpn.async.VpnState;

public class ConnectionStatus extends app.vpn.async.ConnectionStatus {
    public ConnectionStatus(VpnState state, List<ConnectionInfo> connections) {
        super(state, connections);
    }
}

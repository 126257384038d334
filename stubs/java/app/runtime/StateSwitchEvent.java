/*
 * Stand-in for the VPN SDK's state switch event (the SDK is not served): a client and the VPN state
 * its carrier is in, posted on the SDK's event bus.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;

import app.vpn.async.VpnState;

public class StateSwitchEvent {
    public final VpnState state;
    public final ClientInfo clientInfo;

    public StateSwitchEvent(VpnState state, ClientInfo clientInfo) {
        this.state = state;
        this.clientInfo = clientInfo;
    }
}

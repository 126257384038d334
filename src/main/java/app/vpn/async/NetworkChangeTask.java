/*
 * Handles one network change for the VPN service: it logs the event with the state from w.a(),
 * then acts only when the state is CONNECTED.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import errors.VpnException;
import network.NetworkChangeEvent;

public final class NetworkChangeTask implements Runnable {
    public final AFVpnService vpnService;
    public final NetworkChangeEvent event;

    public NetworkChangeTask(AFVpnService vpnService, NetworkChangeEvent event) {
        this.vpnService = vpnService;
        this.event = event;
    }

    @Override
    public final void run() {
        vpnService.n.a(null, "onNetworkChange network: %s, state: %s", event,
                vpnService.w.a());

        // w.a() is read a second time here, so the state checked can differ from the one just
        // logged.
        if (vpnService.w.a() == VpnState.CONNECTED) {
            vpnService.B.a(VpnException.fromReason("a_network"), null);
        }
    }
}

/*
 * Takes network change events off the caller's thread by wrapping each one in a NetworkChangeTask
 * and passing it to the static AFVpnService.J through execute.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import network.NetworkChangeEvent;
import network.NetworkChangeListener;

public final class NetworkChangeDispatcher implements NetworkChangeListener {
    public final AFVpnService vpnService;

    public NetworkChangeDispatcher(AFVpnService vpnService) {
        this.vpnService = vpnService;
    }

    @Override
    public final void onNetworkChange(NetworkChangeEvent event) {
        AFVpnService.J.execute(new NetworkChangeTask(vpnService, event));
    }
}

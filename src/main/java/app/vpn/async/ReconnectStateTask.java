/*
 * Runnable that, when executed, stores the captured ReconnectState in field i of the object at
 * vpnService.o.y, replacing whatever value was there.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import reconnection.ReconnectState;

public final class ReconnectStateTask implements Runnable {
    public final g_2 vpnService;
    public final ReconnectState state;

    public ReconnectStateTask(g_2 vpnService, ReconnectState state) {
        this.vpnService = vpnService;
        this.state = state;
    }

    @Override
    public final void run() {
        a_2 reconnect = vpnService.o.y;
        reconnect.i = state;
    }
}

/*
 * Callable that, when run, passes an always-on start message to the outer service's n.a and then
 * returns the value held in that service's G.E field.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class AlwaysOnStartCallable implements Callable {
  public final g_2 vpnService;

  public AlwaysOnStartCallable(g_2 vpnService) {
    this.vpnService = vpnService;
  }

  @Override
  public final Object call() {
    AFVpnService vpnService = this.vpnService.o;
    vpnService.n.a(null, "Start on VPN always on onCreate");
    return vpnService.G.E;
  }
}

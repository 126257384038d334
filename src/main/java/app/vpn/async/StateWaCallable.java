/*
 * Callable that returns the a field of the outer service's o.w object, so it can be read on an
 * executor.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class StateWaCallable implements Callable {
  public final g_2 vpnService;

  public StateWaCallable(g_2 vpnService) {
    this.vpnService = vpnService;
  }

  @Override
  public final Object call() {
    return this.vpnService.o.w.a;
  }
}

/*
 * Callable that calls a() on the outer service's o.w object and returns its result, so the call
 * runs on an executor.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class StateWaInvokeCallable implements Callable {
  public final g_2 vpnService;

  public StateWaInvokeCallable(g_2 vpnService) {
    this.vpnService = vpnService;
  }

  @Override
  public final Object call() {
    return this.vpnService.o.w.a();
  }
}

/*
 * Callable that returns the result of calling h on the outer service's o field, so the call can be
 * run on an executor.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

public final class ServiceStatusCallable implements Callable {
  public final g_2 vpnService;

  public ServiceStatusCallable(g_2 vpnService) {
    this.vpnService = vpnService;
  }

  @Override
  public final Object call() {
    return this.vpnService.o.h();
  }
}

/*
 * Runnable that runs service.o.b as a task and then chains a d4.o_2 built with argument 1 onto its
 * result.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class ScheduleStopTask implements Runnable {
  public final AFVpnService service;

  public ScheduleStopTask(AFVpnService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    v2.j_2.c(service.o::b).p(new d4.o_2(service, 1), v2.j_2.i, null);
  }
}

/*
 * Runnable that takes the service's current G.L object and, at most once per object, sets its q
 * flag and passes it to r.e and to o.d.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class ClearConnectionTask implements Runnable {
  public final AFVpnService service;

  public ClearConnectionTask(AFVpnService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    e4.c_2 connectParams = this.service.G.L;
    if (connectParams != null && !connectParams.q.get()) {
      // Double-checked: the unlocked check skips the lock once q is set, and the recheck under the
      // lock keeps two concurrent runs from both passing the object on.
      synchronized (connectParams.q) {
        if (!connectParams.q.get()) {
          connectParams.q.set(true);
          connectParams.r.e(connectParams);
          connectParams.o.d = connectParams;
        }
      }
    }
  }
}

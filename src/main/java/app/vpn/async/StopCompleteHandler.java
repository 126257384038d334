/*
 * Continuation that finishes a stop: it logs any stop error, moves the service to PAUSED or IDLE,
 * clears J and returns moveToPause. A failed stop is only logged and takes the same path as a
 * successful one.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class StopCompleteHandler implements bolts.Continuation {
  public final h_2 service;
  public final boolean moveToPause;

  public StopCompleteHandler(h_2 service, boolean moveToPause) {
    this.service = service;
    this.moveToPause = moveToPause;
  }

  @Override
  public final Object then(bolts.Task stop) {
    if (stop.isFaulted()) {
      service.n_2.c(null, "Stop error: %s message: %s cancelled: %s",
          stop.getError(), stop.getError().getMessage(), stop.isCancelled());
    }
    service.n_2.a(null, "Event connection end details sent, notify callbacks; moveToPause: %s",
        moveToPause);

    VpnState state = VpnState.IDLE;
    // For a pause, the holder's c is set to DISCONNECTING under its own lock before e is called
    // with PAUSED; otherwise K.f runs and e gets IDLE.
    if (moveToPause) {
      a4.j_2 stateHolder = service.o;
      synchronized (stateHolder) {
        stateHolder.c = VpnState.DISCONNECTING;
      }
      state = VpnState.PAUSED;
    } else {
      service.K.f();
    }
    service.e(state, false);
    // J is cleared after e in both branches.
    service.J = null;
    service.n_2.a(null,
        "Finish stop VPN commands sequence with moveToPause: %s", moveToPause);
    return moveToPause;
  }
}

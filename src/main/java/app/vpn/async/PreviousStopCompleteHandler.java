/*
 * Continuation run after an earlier stop finishes that decides, from the state the service then
 * holds, whether to run the stop again, cancel, or settle in IDLE. A faulted previous stop is
 * returned unchanged, before any state is read.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class PreviousStopCompleteHandler implements v2.h_2 {
  public final h_2 service;
  public final boolean moveToPause;
  public final String reason;
  public final z3.b_2 callback;
  public final Exception error;

  public PreviousStopCompleteHandler(h_2 service, boolean moveToPause, String reason,
      z3.b_2 callback, Exception error) {
    this.service = service;
    this.moveToPause = moveToPause;
    this.reason = reason;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public final Object a(v2.j_2 previousStop) {
    service.n_2.a(null, "Previous stop complete with error: " + previousStop.k());
    if (previousStop.o()) {
      return previousStop;
    }
    VpnState updateState = service.o.a();
    service.n_2.a(null, "Previous stop completed in state " + updateState);
    v2.j_2 nextStep;
    // When the service is paused and this stop is not itself a pause, K.d(true) is called, J is
    // cleared and a full stop is started again through k with the saved reason, callback and
    // error.
    if (updateState == VpnState.PAUSED && !moveToPause) {
      service.K.d(true);
      service.J = null;
      nextStep = service.k(reason, callback, error, false);
    } else {
      if (moveToPause) {
        // Asking to pause when the service is not paused yields a failed task with a
        // stop-cancelled error.
        nextStep = v2.j_2.i(b4.n.vpnStopCanceled());
      } else {
        // Otherwise J is cleared, K.f runs, the service moves to IDLE and the previous stop's task
        // is returned as the result.
        service.J = null;
        service.K.f();
        service.e(VpnState.IDLE, false);
        nextStep = previousStop;
      }
    }
    return nextStep;
  }
}

/*
 * Continuation that reports the outcome of a stop sequence to the callback and then returns
 * moveToPause as its result. A faulted stop passes its error, cast to b4.n, to callback.b; a
 * cancelled stop passes a stop-cancelled error; a successful stop calls callback.a.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class StopCallbackHandler implements v2.h_2 {
  public final h_2 service;
  public final boolean moveToPause;
  public final z3.b_2 callback;

  public StopCallbackHandler(h_2 service, boolean moveToPause, z3.b_2 callback) {
    this.service = service;
    this.moveToPause = moveToPause;
    this.callback = callback;
  }

  @Override
  public final Object a(v2.j_2 stop) {
    service.n_2.a(null, "Callback stop VPN commands sequence error: "
        + stop.k() + " cancelled: " + stop.m() + " moveToPause: " + moveToPause);

    b4.n error;
    if (stop.o()) {
      error = b4.n.cast(stop.k());
      callback.b(error);
    } else if (stop.m()) {
      error = b4.n.vpnStopCanceled();
      callback.b(error);
    } else {
      callback.a();
    }
    return moveToPause;
  }
}

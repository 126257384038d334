/*
 * Continuation run once the previous stop finishes that either cancels a start requested by a
 * reconnect or begins a new start. The new start is a chain: a StartVpnCallable on the service's s
 * executor, then a StartAfterPrepareHandler on the same executor, then a j3.d_2 holding the
 * callback.
 */
package app.vpn.async;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class StartAfterStopHandler implements v2.h_2 {
  public final h_2 service;
  public final boolean fromReconnect;
  public final z3.b_2 callback;
  public final String name;
  public final String token;
  public final p4.a_2 config;
  public final Bundle extra;

  public StartAfterStopHandler(h_2 service, boolean fromReconnect, z3.b_2 callback,
      String name, String token, p4.a_2 config, Bundle extra) {
    this.service = service;
    this.fromReconnect = fromReconnect;
    this.callback = callback;
    this.name = name;
    this.token = token;
    this.config = config;
    this.extra = extra;
  }

  @Override
  public final Object a(v2.j_2 previousStop) {
    service.n_2.a(null, "Last stop complete result: %s error: %s cancelled: %s",
        previousStop.l(), previousStop.k(), previousStop.m());
    v2.j_2 startVpnTask;
    // A reconnect counts as scheduled whenever K.k is false; there is no separate flag for it.
    boolean reconnectScheduled = !service.K.k;
    service.n_2.a(null, "Starting from reconnect: %s scheduled: %s", fromReconnect,
        reconnectScheduled);
    // Only a start coming from a reconnect is dropped: the callback receives a connect-cancelled
    // error and the returned task fails with another such error.
    if (fromReconnect && reconnectScheduled) {
      callback.b(b4.n.vpnConnectCanceled());
      startVpnTask = v2.j_2.i(b4.n.vpnConnectCanceled());
    } else {
      // The previous stop's result, error and cancellation are only logged here; the new start is
      // built whatever they were.
      v2.j_2 prepareTask =
          v2.j_2.a(new StartVpnCallable(service, name, token, config, extra) , service.s);
      StartAfterPrepareHandler startAfterPrepare =
          new StartAfterPrepareHandler(service, extra, name, token, config, callback);
      startVpnTask = prepareTask
          .p(startAfterPrepare, service.s, null)
          .e(new j3.d_2(callback, 1), v2.j_2.i, null);
    }
    return startVpnTask;
  }
}

/*
 * Runnable that starts the service's k call with the saved reason and error, wrapping the callback
 * in a ReconnectCallback.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class ReconnectRunnable implements Runnable {
  public final h_2 service;
  public final Runnable callback;
  public final String reason;
  public final errors.VpnException error;

  public ReconnectRunnable(
      h_2 service,
      Runnable callback,
      String reason,
      errors.VpnException error
  ) {
    this.service = service;
    this.callback = callback;
    this.reason = reason;
    this.error = error;
  }

  @Override
  public final void run() {
    // A null callback forces reconnect to false, so no reconnect is asked for even when K.h is
    // set.
    boolean reconnect = service.K.h && callback != null;
    service.k(reason, new ReconnectCallback(service, callback, reconnect), error, reconnect);
  }
}

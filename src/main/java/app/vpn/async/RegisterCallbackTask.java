/*
 * Adds a remote c_2 callback to the host's RemoteCallbacks list, then at once sends it the current
 * received and transmitted byte counts.
 */
package app.vpn.async;

import android.os.RemoteException;

public final class RegisterCallbackTask implements Runnable {
  public final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost;
  public final com.anchorfree.vpnsdk.vpnservice.c_2 callback;

  public RegisterCallbackTask(com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost,  com.anchorfree.vpnsdk.vpnservice.c_2 callback) {
    this.serviceHost = serviceHost;
    this.callback = callback;
  }

  @Override
  public final void run() {
    final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost = this.serviceHost;
    final com.anchorfree.vpnsdk.vpnservice.c_2 callback = this.callback;

    helpers.RemoteCallbacks remoteCallbackHelper = serviceHost.o.remoteCallbacks;
    remoteCallbackHelper.callbacks.register(callback);
    try {
      TrafficStats counters = remoteCallbackHelper.source.counters;
      // Registration happens before this call, so a RemoteException here is only logged and the
      // callback stays registered.
      callback.I(counters.bytesRx, counters.bytesTx);
    } catch (RemoteException error) {
      remoteCallbackHelper.logger.error(error, "");
    }
  }
}

/*
 * Adds an e_2 listener to the statusCallbacks list and immediately sends it the source's current
 * state(). A RemoteException from that first delivery is logged, and the listener stays
 * registered. UnregisterStateListenerTask removes it from the same list.
 */
package app.vpn.async;

import android.os.RemoteException;

public final class RegisterStatusCallbackTask implements Runnable {
  public final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost;
  public final com.anchorfree.vpnsdk.vpnservice.e_2 listener;

  public RegisterStatusCallbackTask(com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost,  com.anchorfree.vpnsdk.vpnservice.e_2 listener) {
    this.serviceHost = serviceHost;
    this.listener = listener;
  }

  @Override
  public final void run() {
    final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost = this.serviceHost;
    final com.anchorfree.vpnsdk.vpnservice.e_2 listener = this.listener;

    helpers.RemoteCallbacks helper = serviceHost.o.remoteCallbacks;
    helper.statusCallbacks.register(listener);
    try {
      listener.S(helper.source.state());
    } catch (RemoteException error) {
      helper.logger.error(error, "");
    }
  }
}

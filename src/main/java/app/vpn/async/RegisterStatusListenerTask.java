/*
 * Adds a d_2 listener to the statusListeners list of the host's RemoteCallbacks. Unlike the other
 * register tasks, it sends no initial value, so the listener hears nothing until the list is next
 * used.
 */
package app.vpn.async;

public final class RegisterStatusListenerTask implements Runnable {
  public final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost;
  public final com.anchorfree.vpnsdk.vpnservice.d_2 listener;

  public RegisterStatusListenerTask(com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost,  com.anchorfree.vpnsdk.vpnservice.d_2 listener) {
    this.serviceHost = serviceHost;
    this.listener = listener;
  }

  @Override
  public final void run() {
    final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost = this.serviceHost;
    final com.anchorfree.vpnsdk.vpnservice.d_2 listener = this.listener;

    serviceHost.o.remoteCallbacks.statusListeners.register(listener);
  }
}

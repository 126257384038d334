/*
 * Removes an e_2 listener from statusCallbacks, the same list RegisterStatusCallbackTask adds to,
 * so the listener gets no further state deliveries.
 */
package app.vpn.async;

public final class UnregisterStateListenerTask implements Runnable {
  public final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost;
  public final com.anchorfree.vpnsdk.vpnservice.e_2 listener;

  public UnregisterStateListenerTask(com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost,  com.anchorfree.vpnsdk.vpnservice.e_2 listener) {
    this.serviceHost = serviceHost;
    this.listener = listener;
  }

  @Override
  public final void run() {
    final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost = this.serviceHost;
    final com.anchorfree.vpnsdk.vpnservice.e_2 listener = this.listener;

    serviceHost.o.remoteCallbacks.statusCallbacks.unregister(listener);
  }
}

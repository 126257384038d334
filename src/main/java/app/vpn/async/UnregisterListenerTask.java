/*
 * Removes a b_2 listener from the stateListeners list of the host's RemoteCallbacks. That list is
 * separate from statusListeners and statusCallbacks, which the register tasks fill.
 */
package app.vpn.async;

public final class UnregisterListenerTask implements Runnable {
  public final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost;
  public final com.anchorfree.vpnsdk.vpnservice.b_2 stateListener;

  public UnregisterListenerTask(com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost,
                                com.anchorfree.vpnsdk.vpnservice.b_2 stateListener
  ) {
    this.serviceHost = serviceHost;
    this.stateListener = stateListener;
  }

  @Override
  public final void run() {
    final com.anchorfree.vpnsdk.vpnservice.g_2 serviceHost = this.serviceHost;
    final com.anchorfree.vpnsdk.vpnservice.b_2 stateListener = this.stateListener;

    serviceHost.o.remoteCallbacks.stateListeners.unregister(stateListener);
  }
}

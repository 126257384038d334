/*
 * Chain step that ignores the incoming task and returns what the service's CredentialsSource load
 * gives for the stored extras and token. ConnectChainBuilder links it right after ServiceStep, so
 * ConnectTask follows the load.
 */
package app.vpn.async;

import android.os.Bundle;

public final class ConnectStepOne implements v2.h_2 {
  public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
  public final Bundle extras;
  public final v2.d_2 connectChain;

  public ConnectStepOne(com.anchorfree.vpnsdk.vpnservice.h_2 vpnService, Bundle extras,
      v2.d_2 connectChain) {
    this.vpnService = vpnService;
    this.extras = extras;
    this.connectChain = connectChain;
  }

  @Override
  public final Object a(v2.j_2 task) {

    final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService = this.vpnService;
    final Bundle extras = this.extras;
    final v2.d_2 connectChain = this.connectChain;
    return vpnService.v.load(extras, connectChain);
  }
}

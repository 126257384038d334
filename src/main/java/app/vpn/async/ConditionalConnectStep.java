package app.vpn.async;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalConnectStep implements v2.h_2 {
  public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
  public final Bundle extras;
  public final v2.d_2 connectChain;

  public ConditionalConnectStep(com.anchorfree.vpnsdk.vpnservice.h_2 vpnService,  Bundle extras,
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
    Objects.requireNonNull(vpnService);
    // Credentials are reloaded only when task.o() holds, then the chain continues through
    // TaskResultStep with the original task. Otherwise the incoming task passes through unchanged.
    if (task.o()) {
      return vpnService.v.load(extras, connectChain).g(
          new steps.TaskResultStep(task, 3), v2.j_2.i, null
      );
    } else {
      return task;
    }
  }
}

package app.vpn.async;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalConnectStep implements bolts.Continuation {
  public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
  public final Bundle extras;
  public final bolts.CancellationToken connectChain;

  public ConditionalConnectStep(com.anchorfree.vpnsdk.vpnservice.h_2 vpnService,  Bundle extras,
      bolts.CancellationToken connectChain) {
    this.vpnService = vpnService;
    this.extras = extras;
    this.connectChain = connectChain;
  }

  @Override
  public final Object then(bolts.Task task) {

    final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService = this.vpnService;
    final Bundle extras = this.extras;
    final bolts.CancellationToken connectChain = this.connectChain;
    Objects.requireNonNull(vpnService);
    // Credentials are reloaded only when the task failed (isFaulted), then the chain continues through
    // TaskResultStep with the original task. Otherwise the incoming task passes through unchanged.
    if (task.isFaulted()) {
      return vpnService.v.load(extras, connectChain).continueWithTask(
          new steps.TaskResultStep(task, 3)
      );
    } else {
      return task;
    }
  }
}

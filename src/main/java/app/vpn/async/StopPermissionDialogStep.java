/*
 * Continuation used when a stop arrives while VPN permissions are being requested: it starts the
 * shadow activity with extra:stop set to true, logs the step and returns moveToPause.
 */
package app.vpn.async;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class StopPermissionDialogStep implements v2.h_2 {
  public final h_2 service;
  public final boolean moveToPause;

  public StopPermissionDialogStep(h_2 service, boolean moveToPause) {
    this.service = service;
    this.moveToPause = moveToPause;
  }

  @Override
  public final Object a(v2.j_2 t) {
    Context context = (Context) this.service.M.n;
    v2.n shadowTask = StartVPNServiceShadowActivity.n_2;
    // FLAG_ACTIVITY_NEW_TASK is needed because the context comes from M.n rather than an Activity,
    // and Android requires the flag to start an activity from a non-Activity context.
    context.startActivity(
        new Intent(context, StartVPNServiceShadowActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("extra:stop", true)
    );
    service.n_2.a(null, "Stop permission dialog");
    return moveToPause;
  }
}

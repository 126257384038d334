/*
 * Assembles the VPN start sequence when run as a v2.h_2 step. It takes a v2.d_2 object from the
 * incoming task and hands it a CancelCredentialsRunnable. It then links ServiceStateStep,
 * ServiceStep, credential loading, ConnectTask, the session and token steps, StopTask, credential
 * preloading and TrackingTask into one chain. The last task of that chain is stored in the service
 * field F, and the method always returns null.
 */
package app.vpn.async;

import android.os.Bundle;

import app.runtime.ServiceStateStep;
import app.runtime.TrackingTask;

import java.util.Objects;
import java.util.concurrent.Executor;

// Builds the chain of tasks that starts the VPN and stores it on the service
public final class ConnectChainBuilder implements v2.h_2 {

  public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
  public final Bundle extras;
  public final String sessionId;
  public final String userAgent;
  public final params.ConnectionParams connectParams;
  public final callbacks.CompletionCallback listener;

  public ConnectChainBuilder(
      com.anchorfree.vpnsdk.vpnservice.h_2 vpnService,
      Bundle extras,
      String sessionId,
      String userAgent,
      params.ConnectionParams connectParams,
      callbacks.CompletionCallback listener
  ) {
    this.vpnService = vpnService;
    this.extras = extras;
    this.sessionId = sessionId;
    this.userAgent = userAgent;
    this.connectParams = connectParams;
    this.listener = listener;
  }

  @Override public final Object a(v2.j_2 task) {
    final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService = this.vpnService;
    final Bundle extras = this.extras;
    final String sessionId = this.sessionId;
    final String userAgent = this.userAgent;
    final params.ConnectionParams connectParams = this.connectParams;
    final callbacks.CompletionCallback listener = this.listener;

    Objects.requireNonNull(vpnService);
    // The incoming task's l() value must be a v2.d_2. The same object goes to
    // CancelCredentialsRunnable's registration, ServiceStateStep, ConnectStepOne, ConnectTask and
    // ServiceTokenStep, and is the third argument of several links.
    v2.d_2 cancellationToken = (v2.d_2) task.l();
    Objects.requireNonNull(cancellationToken);
    helpers.CredentialsSource credentialsSource = vpnService.v;
    Objects.requireNonNull(credentialsSource);
    cancellationToken.b(new CancelCredentialsRunnable(credentialsSource));
    // SessionCallback and TrackingTask receive this one TrackingContext instance, so both steps
    // work on the same object.
    tracking.TrackingContext trackingContext = new tracking.TrackingContext();

    v2.j_2 stateTask = v2.j_2.j(vpnService.o.current())
            .g(new ServiceStateStep(vpnService, cancellationToken, 1), vpnService.s, cancellationToken);
    steps.ServiceStep serviceStep = new steps.ServiceStep(vpnService, 1);
    Executor executor = v2.j_2.i;

    // StopTask and TrackingTask are linked with g instead of q and receive null instead of the
    // v2.d_2 object. ServiceStep, ConnectStepOne, ConnectTask and PreloadCredentialsTask get
    // executor v2.j_2.i; the other steps get vpnService.s.
    vpnService.F = stateTask.p(serviceStep, executor, null)
            .q(new ConnectStepOne(vpnService, extras, cancellationToken), executor, null)
            .q(new ConnectTask(vpnService, sessionId, userAgent, connectParams, extras, cancellationToken), executor, null)
            .q(new steps.SessionCallback(vpnService, trackingContext, 1), vpnService.s, cancellationToken)
            .q(new steps.ServiceTokenStep(vpnService, cancellationToken, 1), vpnService.s, cancellationToken)
            .g(new StopTask(vpnService, listener), vpnService.s, null)
            .q(new PreloadCredentialsTask(vpnService, sessionId, extras), executor, null)
            .g(new TrackingTask(vpnService, extras, userAgent, trackingContext), vpnService.s, null);
    return null;
  }
}

/*
 * Continuation that runs once the current state is known and chooses how to stop. A cancelled
 * state task yields v2.j_2.n, and a faulted one turns into a failed task with the same error.
 * Otherwise q.a.b runs, the service is marked as stopping or paused, and a stop chain is built for
 * the state. While permissions are pending, the shadow-activity step replaces the disconnect; in
 * every other state a disconnect task is chosen and SetRestartFlagTask is chained onto it.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.h_2;

public final class StopStepHandler implements v2.h_2 {
  public final h_2 service;
  public final boolean moveToPause;
  public final Exception stopError;
  public final v2.j_2 prepare;
  public final boolean onlyIfForeground;
  public final String reason;

  public StopStepHandler(h_2 service, boolean moveToPause, Exception error,
      v2.j_2 prepare, boolean onlyIfForeground, String reason) {
    this.service = service;
    this.moveToPause = moveToPause;
    this.stopError = error;
    this.prepare = prepare;
    this.onlyIfForeground = onlyIfForeground;
    this.reason = reason;
  }

  @Override
  public final Object a(v2.j_2 currentState) {
    service.n_2.a(null, "stop step after getting state");
    v2.j_2 nextStep;
    if (currentState.m()) {
      return v2.j_2.n;
    }
    if (currentState.o()) {
      nextStep = v2.j_2.i(currentState.k());
    } else {
      VpnState state = (VpnState) currentState.l();
      service.q.a.b();
      // A full stop goes through e with DISCONNECTING, while a pause sets c to PAUSED directly
      // under the holder's lock and does not call e.
      if (!moveToPause) {
        service.e(VpnState.DISCONNECTING, true);
      } else {
        a4.j_2 stateHolder = service.o;
        synchronized (stateHolder) {
          stateHolder.c = VpnState.PAUSED;
        }
      }

      service.n_2.a(null, "Stop vpn called in service on state " + state + " exception " + stopError);
      // The result of prepare is read as h4.r_2; a null result means no disconnect is run even
      // when onlyIfForeground is true.
      h4.r_2 prepareResult = (h4.r_2) prepare.l();
      service.n_2.a(null, "stopVpnBaseOnCurrentState(" + state + ", " + reason + ", " + service.s + ")");
      if (VpnState.CONNECTING_PERMISSIONS.equals(state)) {
        nextStep = v2.j_2.j(null).e(new StopPermissionDialogStep(service, moveToPause), v2.j_2.i, null);
      } else {
        a4.g_2 controller = service.q;
        v2.j_2 disconnect;
        v2.j_2 screenInit;
        // When onlyIfForeground is false, the chain starts from a task failed with a bare
        // RuntimeException instead of a disconnect.
        if (onlyIfForeground) {
          if (prepareResult != null) {
            h4.m_2 disconnectStep = controller.d;
            StateDetails stateDetails = controller.b.a;
            // The disconnect runs h4.e_2 with the prepare result, the controller's state details,
            // the stop error and the reason on the disconnect step's f executor, then j3.a0_2 with
            // the stop error on the same executor.
            disconnect = v2.j_2.a(
                new h4.e_2(disconnectStep, prepareResult, stateDetails, stopError, reason),
                disconnectStep.f
            ).q(new j3.a0_2(disconnectStep, stopError, 1), disconnectStep.f, null);
          } else {
            disconnect = v2.j_2.j(null);
          }
        } else {
          disconnect = v2.j_2.i(new RuntimeException());
        }
        // SetRestartFlagTask is chained with g onto whichever disconnect task was chosen above.
        screenInit = disconnect
            .g(new SetRestartFlagTask(service, moveToPause), v2.j_2.i, null);
        nextStep =
            screenInit;
      }
    }
    return nextStep;
  }
}

/*
 * Reports a finished task to service a_2. When the task's o() check holds, it wraps the task's k()
 * value, cast to VpnError, in an ExceptionParcel for E2; otherwise it calls C0.
 */
package app.vpn.async;

public final class ConnectResultHandler implements v2.h_2 {
  public final com.anchorfree.vpnsdk.vpnservice.a_2 service;

  public ConnectResultHandler(com.anchorfree.vpnsdk.vpnservice.a_2 service) {
    this.service = service;
  }

  @Override
  public final Object a(v2.j_2 task) {
    if (task.o()) {
      service.E2(
          new ExceptionParcel(errors.VpnError.cast(task.k()))
      );
    } else {
      service.C0();
    }
    return null;
  }
}

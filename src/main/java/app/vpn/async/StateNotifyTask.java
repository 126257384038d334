/*
 * Runnable used by the executor wrapper to deliver one captured status value to the wrapper's
 * delegate when the executor runs it.
 */
package app.vpn.async;

public final class StateNotifyTask implements Runnable {
  public final ExecutorListenerWrapper transport;
  public final b4.r_2 status;

  public StateNotifyTask(ExecutorListenerWrapper transport, b4.r_2 status) {
    this.transport = transport;
    this.status = status;
  }

  @Override
  public final void run() {
    this.transport.delegate.onStatus(this.status);
  }
}

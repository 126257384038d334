/*
 * Runnable used by the executor wrapper to deliver one captured pair of byte counts, in then out,
 * to the wrapper's delegate.
 */
package app.vpn.async;

public final class ProgressNotifyTask implements Runnable {
  public final ExecutorListenerWrapper transport;
  public final long bytesIn;
  public final long bytesOut;

  public ProgressNotifyTask(ExecutorListenerWrapper transport, long bytesIn, long bytesOut) {
    this.transport = transport;
    this.bytesIn = bytesIn;
    this.bytesOut = bytesOut;
  }

  @Override
  public final void run() {
    this.transport.delegate.onProgress(this.bytesIn, this.bytesOut);
  }
}

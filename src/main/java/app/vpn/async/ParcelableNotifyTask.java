/*
 * Runnable used by the executor wrapper to deliver one captured Parcelable to the wrapper's
 * delegate when the executor runs it.
 */
package app.vpn.async;

import android.os.Parcelable;

public final class ParcelableNotifyTask implements Runnable {
  public final ExecutorListenerWrapper transport;
  public final Parcelable data;

  public ParcelableNotifyTask(ExecutorListenerWrapper transport, Parcelable data) {
    this.transport = transport;
    this.data = data;
  }

  @Override
  public final void run() {
    this.transport.delegate.onData(this.data);
  }
}

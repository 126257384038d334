/*
 * Listener decorator that re-posts each event to the given executor, so the delegate is called on
 * the executor's thread rather than the caller's. Each event with arguments is wrapped in a small
 * task that holds those arguments until the executor runs it.
 */
package app.vpn.async;

import android.os.Parcelable;

import java.util.concurrent.Executor;

public class ExecutorListenerWrapper implements VpnEventListener {

  public final VpnEventListener delegate;
  public final Executor executor;

  public ExecutorListenerWrapper(VpnEventListener listener,
      Executor executor) {
    this.delegate = listener;
    this.executor = executor;
  }

  @Override
  public void onProgress(long inBytes, long outBytes) {
    executor.execute(new ProgressNotifyTask(this, inBytes, outBytes));
  }

  @Override
  public void onData(Parcelable data) {
    executor.execute(new ParcelableNotifyTask(this, data));
  }

  @Override
  public void onConnected() {
    // The method reference is bound to the current delegate when the event arrives and needs no
    // captured arguments.
    executor.execute(delegate::onConnected);
  }

  @Override
  public void onStatus(b4.r_2 status) {
    executor.execute(new StateNotifyTask(this, status));
  }
}

/*
 * Runnable that fails the given completion source with a connect timeout error; trySetError leaves
 * an already completed source unchanged.
 */
package app.vpn.async;

import java.util.concurrent.TimeUnit;

public final class ConnectTimeoutTask implements Runnable {
  public final bolts.TaskCompletionSource result;
  public final int timeoutMillis;

  public ConnectTimeoutTask(bolts.TaskCompletionSource result, int timeoutMillis) {
    this.result = result;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void run() {
    // toSeconds truncates, so a timeout of 2500 ms is reported as 2 seconds.
    this.result.trySetError(new b4.ConnectTimeoutException(TimeUnit.MILLISECONDS.toSeconds(timeoutMillis)));
  }
}

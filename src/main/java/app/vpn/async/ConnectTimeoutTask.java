package app.vpn.async;

import java.util.concurrent.TimeUnit;

public final class ConnectTimeoutTask implements Runnable {
  public final bolts.TaskCompletionSource service;
  public final int seconds;

  public ConnectTimeoutTask(bolts.TaskCompletionSource service, int seconds) {
    this.service = service;
    this.seconds = seconds;
  }

  @Override
  public final void run() {
    // The value is converted from milliseconds, so 30000 becomes 30 and anything below 1000
    // becomes 0.
    this.service.trySetError(new b4.ConnectTimeoutException(TimeUnit.MILLISECONDS.toSeconds(seconds)));
  }
}

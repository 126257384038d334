/*
 * Callable that resolves a directory from the outer service's cache directory through m4.k_2.b.b
 * and returns its absolute path, or an empty string when that yields null.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.io.File;
import java.util.concurrent.Callable;

public final class CacheDirPathCallable implements Callable {
  public final g_2 vpnService;

  public CacheDirPathCallable(g_2 vpnService) {
    this.vpnService = vpnService;
  }

  @Override
  public final Object call() {
    File d = m4.k_2.b.b(this.vpnService.o.getCacheDir());
    return d != null ? d.getAbsolutePath() : "";
  }
}

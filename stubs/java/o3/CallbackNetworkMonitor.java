/*
 * Stand-in for the VPN SDK's network monitor from Android 10 (the SDK is not served): holds the
 * managers, the app info, the clock and its scheduler.
 */
package o3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.concurrent.ScheduledExecutorService;

public class CallbackNetworkMonitor implements NetworkMonitor {
    public final Context context;
    public final WifiManager wifi;
    public final ConnectivityManager connectivity;
    public final com.anchorfree.sdk.m_2 appInfo;
    public final f4.Clock clock;
    public final ScheduledExecutorService scheduler;

    public CallbackNetworkMonitor(Context context, WifiManager wifi, ConnectivityManager connectivity,
            com.anchorfree.sdk.m_2 appInfo, f4.Clock clock, ScheduledExecutorService scheduler) {
        this.context = context;
        this.wifi = wifi;
        this.connectivity = connectivity;
        this.appInfo = appInfo;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}

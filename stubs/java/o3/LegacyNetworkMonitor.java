/*
 * Stand-in for the VPN SDK's network monitor before Android 10 (the SDK is not served): holds the
 * Wi-Fi and connectivity managers.
 */
package o3;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class LegacyNetworkMonitor implements NetworkMonitor {
    public final WifiManager wifi;
    public final ConnectivityManager connectivity;

    public LegacyNetworkMonitor(WifiManager wifi, ConnectivityManager connectivity) {
        this.wifi = wifi;
        this.connectivity = connectivity;
    }
}

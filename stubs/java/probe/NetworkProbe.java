/*
 * Stand-in for the VPN SDK's network probe (the SDK is not served): getStatus() probes the
 * device's networks (each as "name:state", from the ConnectivityManager) and summarize/details
 * turn the probes into the result's summary (reachable count) and details.
 */
package probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import bolts.Task;

public class NetworkProbe {
    private final Context context;

    public NetworkProbe(Context context) {
        this.context = context;
    }

    /** One probe per network the device has: its transport and whether it reaches the internet. */
    public Task<List<String>> getStatus() {
        return Task.callInBackground(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            List<String> probes = new ArrayList<>();
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                String name = capabilities == null ? "unknown"
                        : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "vpn"
                        : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                        : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
                boolean online = capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                probes.add(name + ":" + (online ? "ok" : "down"));
            }
            return probes;
        });
    }

    public static String summarize(List<String> probes) {
        int ok = 0;
        for (String probe : probes) {
            if (probe.endsWith(":ok")) {
                ok++;
            }
        }
        return ok + "/" + probes.size();
    }

    public static String details(List<String> probes) {
        return String.join(",", probes);
    }
}

/*
 * Stand-in for the VPN SDK's per-app routing policy (the SDK is not served): which apps' traffic
 * goes through the tunnel; the default is every app.
 */
package vpnconfig;

import java.util.ArrayList;
import java.util.List;

public class AppPolicy {
    public static final int ALL = 0;

    public final int mode;
    public final List<String> apps;

    public AppPolicy(int mode, List<String> apps) {
        this.mode = mode;
        this.apps = apps;
    }

    public static AppPolicy forAll() {
        return new AppPolicy(ALL, new ArrayList<>());
    }
}

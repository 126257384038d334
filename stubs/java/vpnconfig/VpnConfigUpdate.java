/*
 * Stand-in for the VPN SDK's VPN config change (the SDK is not served): the config values it sets.
 */
package vpnconfig;

import android.os.Bundle;

public class VpnConfigUpdate {
    public final Bundle values;

    public VpnConfigUpdate(Bundle values) {
        this.values = values;
    }
}

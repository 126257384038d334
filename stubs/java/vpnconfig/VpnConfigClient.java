/*
 * Stand-in for the VPN SDK's VPN config client (the SDK is not served): update(change, apply)
 * merges the change into the config it holds; the task ends with the merged config.
 */
package vpnconfig;

import android.content.Context;
import android.os.Bundle;

import bolts.Task;

public class VpnConfigClient {
    public final Bundle config = new Bundle();
    /** The context the config provider is reached through. */
    public Context context;

    public synchronized Task<Bundle> update(VpnConfigUpdate update, boolean apply) {
        if (apply) {
            config.putAll(update.values);
        }
        return Task.forResult(new Bundle(config));
    }
}

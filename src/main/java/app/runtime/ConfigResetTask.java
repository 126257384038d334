/*
 * Does one of two jobs chosen by kind. With 0 it loads the saved transport list from session
 * prefs; any other value tells the VPN config content provider to reset to its default config and
 * returns null.
 */
package app.runtime;

import android.net.Uri;

import com.anchorfree.sdk.SdkSession;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import java.util.List;
import java.util.concurrent.Callable;

import vpnconfig.VpnConfigClient;

public final class ConfigResetTask implements Callable {
    public final int kind;
    public final Object target;

    public ConfigResetTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SdkSession sdkSession = (SdkSession) this.target;
                // The value readValue gives for the transports resource is passed as getString's
                // default, and TransportsSaveTask stores under this same key.
                return (List) sdkSession.json.d(sdkSession.prefs.getString("sdk:config:extra:transports", sdkSession.resources.readValue("com.anchorfree.sdk.transports")), new TransportListTypeToken(sdkSession).b);
            default:
                VpnConfigClient client = (VpnConfigClient) this.target;
                Uri uri = VpnConfigProvider.buildUri(client.context);
                // The Bundle the provider sends back is ignored.
                client.context.getContentResolver().call(uri, "reset_to_default_vpn_config", null, null);
                return null;
        }
    }
}

/*
 * Runs one of two loads chosen by kind. With 0 it reads the tracker-delegate config from the
 * session's stored JSON; any other value asks the VPN config content provider for the current
 * VpnConfig.
 */
package app.runtime;

import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.sdk.SdkSession;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import java.util.Objects;
import java.util.concurrent.Callable;

import tracking.TrackerDelegateConfig;
import vpnconfig.VpnConfig;
import vpnconfig.VpnConfigClient;

public final class ConfigLoadTask3 implements Callable {
    public final int kind;
    public final Object target;

    public ConfigLoadTask3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SdkSession sdkSession = (SdkSession) this.target;
                // The empty string is passed as getString's default, and the result is handed to
                // fromJson as a TrackerDelegateConfig.
                return sdkSession.json.fromJson(sdkSession.prefs.getString("sdk:config:extra:internal:config:tracker:delegate", ""), TrackerDelegateConfig.class);
            default:
                VpnConfigClient client = (VpnConfigClient) this.target;
                Uri uri = VpnConfigProvider.buildUri(client.context);
                Bundle call = client.context.getContentResolver().call(uri, "get_vpn_config", (String) null, (Bundle) null);
                // Throws NullPointerException when the provider call returns no Bundle.
                Objects.requireNonNull(call);
                // The Bundle needs this class loader to rebuild the VpnConfig Parcelable that
                // getParcelable reads.
                call.setClassLoader(VpnConfigClient.class.getClassLoader());
                return (VpnConfig) call.getParcelable("vpn_config");
        }
    }
}

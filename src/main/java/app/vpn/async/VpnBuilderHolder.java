/*
 * Holds one VpnService.Builder in a final field set by the constructor.
 */
package app.vpn.async;

import android.net.VpnService;

public class VpnBuilderHolder
{
    public VpnBuilderHolder(VpnService.Builder vpnBuilder) {
        this.builder = vpnBuilder;
    }

    public final VpnService.Builder builder;
}

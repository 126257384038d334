/*
 * Stand-in for the VPN SDK's VPN config provider (the SDK is not served): the address of the
 * provider that answers get_vpn_config.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.Context;
import android.net.Uri;

public class VpnConfigProvider {
    public static Uri buildUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".vpnconfig");
    }
}

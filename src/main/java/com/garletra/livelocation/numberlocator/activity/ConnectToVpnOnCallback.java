/*
 * Completion handler used by the disconnect listener's stop action. On completion it sets
 * connectImage to the vpn_on drawable; on error it only reads getGprReason and leaves the screen
 * unchanged.
 */
package com.garletra.livelocation.numberlocator.activity;

import com.garletra.livelocation.numberlocator.R;

public class ConnectToVpnOnCallback implements callbacks.CompletableCallback {
    /**
     * Leads through middle.outer to the screen that owns connectImage.
     */
    public final ActivityConnectToVPN.DisconnectListener.StopAction owner;

    @Override
    public void complete() {
        owner.middle.outer.connectImage.setImageResource(R.drawable.vpn_on);
    }

    public ConnectToVpnOnCallback(ActivityConnectToVPN.DisconnectListener.StopAction owner) {
        this.owner = owner;
    }

    @Override
    public void error(errors.VpnException vpnException) {
        vpnException.getGprReason();
    }
}

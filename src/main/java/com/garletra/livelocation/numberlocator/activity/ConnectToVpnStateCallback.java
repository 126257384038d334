package com.garletra.livelocation.numberlocator.activity;

import android.content.Intent;
import android.view.View;

import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.VpnStateService;

import ads.config.AdPreferences;

/**
 * Final step of the ActivityConnectToVPN connect flow, reaching the screen through
 * owner.parent.owner.outer. On completion it starts VpnStateService, swaps connectImage to vpn_off
 * and hides skipText. On error it dismisses the progress dialog. Both paths show nextButton only
 * when getVpnButton() returns 1.
 */
public class ConnectToVpnStateCallback implements callbacks.CompletableCallback {
    public final ConnectToVpnConfigCallback owner;

    @Override
    public void complete() {
        owner.parent.owner.outer.startService(new Intent(owner.parent.owner.outer, VpnStateService.class));
        // vpn_off is set once a connect completes; ConnectToVpnOnCallback sets vpn_on after a stop
        // completes.
        owner.parent.owner.outer.connectImage.setImageResource(R.drawable.vpn_off);
        owner.parent.owner.outer.skipText.setVisibility(View.GONE);

        if (AdPreferences.getInstance(owner.parent.owner.outer.activity).getVpnButton() == 1) {
            owner.parent.owner.outer.nextButton.setVisibility(View.VISIBLE);
        }
    }

    public ConnectToVpnStateCallback(ConnectToVpnConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void error(errors.VpnException e) {
        owner.parent.owner.outer.progressDialog.dismiss();
        e.getMessage();

        if (AdPreferences.getInstance(owner.parent.owner.outer.activity).getVpnButton() == 1) {
            owner.parent.owner.outer.nextButton.setVisibility(View.VISIBLE);
        }

    }
}

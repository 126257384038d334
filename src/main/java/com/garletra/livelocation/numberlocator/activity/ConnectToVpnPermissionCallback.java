/*
 * First step of the ActivityConnectToVPN connect flow. Failure dismisses the progress dialog,
 * shows an error toast, and shows nextButton when the VPN button preference is 1. Success reads
 * the result as the autoConnect flag and requests the country list with a
 * ConnectToVpnConfigCallback built on this object.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.view.View;
import android.widget.Toast;

import com.anchorfree.sdk.f0_2;

import ads.config.AdPreferences;

public class ConnectToVpnPermissionCallback implements callbacks.Callback {

    public final ActivityConnectToVPN.ConnectListener owner;

    @Override
    public void failure(errors.VpnException e) {

        owner.outer.progressDialog.dismiss();

        Toast.makeText(owner.outer, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

        e.getMessage();

        if (AdPreferences.getInstance(owner.outer.activity).getVpnButton() == 1) {
            owner.outer.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(Object result) {
        // The cast assumes a Boolean; another type throws ClassCastException here, while a null
        // passes and fails later when unboxed.
        Boolean autoConnect = (Boolean) result;

        f0_2.e().b().g(new ConnectToVpnConfigCallback(ConnectToVpnPermissionCallback.this, autoConnect));
    }

    public ConnectToVpnPermissionCallback(ActivityConnectToVPN.ConnectListener owner) {
        this.owner = owner;
    }
}

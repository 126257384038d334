/*
 * First step of the base-activity connect flow. On failure it ends the caller's wait and shows an
 * error toast. On success it reads the result as the autoConnect flag and requests the country
 * list with an ActivityBaseConfigCallback built on this object.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.widget.Toast;

import com.anchorfree.sdk.f0_2;

public class ActivityBasePermissionCallback implements callbacks.Callback {

    public final ActivityBaseConnectVPN.ConnectAction owner;

    @Override
    public void failure(errors.VpnException e) {
        owner.callback.onComplete();
        Toast.makeText(owner.outer.activity, "Problem while connecting to VPN", Toast.LENGTH_SHORT).show();

        e.getMessage();

    }

    @Override
    public void success(Object result) {
        // The cast assumes a Boolean result; any other type throws ClassCastException here.
        Boolean autoConnect = (Boolean) result;

        f0_2.e().b().g(new ActivityBaseConfigCallback(ActivityBasePermissionCallback.this, autoConnect));

    }

    public ActivityBasePermissionCallback(ActivityBaseConnectVPN.ConnectAction owner) {
        this.owner = owner;
    }
}

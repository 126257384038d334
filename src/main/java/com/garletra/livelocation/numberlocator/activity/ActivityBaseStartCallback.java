/*
 * Last step of the base-activity connect chain, reaching the caller through parent.parent.owner.
 * On completion it starts VpnStateService and then signals completion; on error it only signals
 * completion and shows no toast.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.content.Intent;

import com.garletra.livelocation.numberlocator.VpnStateService;

public class ActivityBaseStartCallback implements callbacks.CompletableCallback {

    public final ActivityBaseConfigCallback parent;

    @Override
    public void complete() {
        parent.parent.owner.outer.startService(new Intent(parent.parent.owner.outer.activity, VpnStateService.class));
        parent.parent.owner.callback.onComplete();
    }

    @Override
    public void error(errors.VpnException vpnException) {

        parent.parent.owner.callback.onComplete();

        vpnException.getMessage();
    }

    public ActivityBaseStartCallback(ActivityBaseConfigCallback parent) {
        this.parent = parent;
    }

}

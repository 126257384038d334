/*
 * Sets ActivitySearchMobileNumber's result fields to a retry prompt: carrier and country read "Try
 * Again" and the contact field shows "-". Because it changes views, it must run on the UI thread.
 */
package com.garletra.livelocation.numberlocator.activity;

public class ShowSearchTryAgainRunnable implements Runnable {

    public final ActivitySearchMobileNumber.LookupNumberTask parent;

    @Override
    public void run() {
        parent.outer.tvCarrierName.setText("Try Again");
        parent.outer.tvCountry.setText("Try Again");
        parent.outer.tvContactName.setText("-");
    }

    public ShowSearchTryAgainRunnable(ActivitySearchMobileNumber.LookupNumberTask parent) {
        this.parent = parent;
    }
}

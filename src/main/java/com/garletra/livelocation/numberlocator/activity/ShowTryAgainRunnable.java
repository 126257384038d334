/*
 * Sets ActivityMobileNumberFinder's result fields to a retry prompt: location and network read
 * "Try Again" and the number field shows "-". Because it changes views, it must run on the UI
 * thread.
 */
package com.garletra.livelocation.numberlocator.activity;

public class ShowTryAgainRunnable implements Runnable {

    public final ActivityMobileNumberFinder.NumberLookupTask parent;

    @Override
    public void run() {
        parent.outer.locationText.setText("Try Again");
        parent.outer.networkText.setText("Try Again");
        parent.outer.mobileNumberText.setText("-");
    }

    public ShowTryAgainRunnable(ActivityMobileNumberFinder.NumberLookupTask parent) {
        this.parent = parent;
    }
}

package com.garletra.livelocation.numberlocator.activity;

/**
 * Puts "Try Again" in the carrier and country fields and "-" in the name field. It touches views,
 * so it must run on the main thread.
 */
public class ShowSearchTryAgainRunnable implements Runnable {

    public final ActivitySearchMobileNumber.LookupNumberTask parent;

    @Override
    public void run() {
        parent.outer.carrierNameView.setText("Try Again");
        parent.outer.countryView.setText("Try Again");
        parent.outer.contactNameView.setText("-");
    }

    public ShowSearchTryAgainRunnable(ActivitySearchMobileNumber.LookupNumberTask parent) {
        this.parent = parent;
    }
}

/*
 * Shows a short "Unknown Location" toast on ActivitySearchMobileNumber's activity, packaged as a
 * Runnable so it can run later on the UI thread.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.widget.Toast;

public class ShowSearchUnknownRunnable implements Runnable {

    public final ActivitySearchMobileNumber.LookupNumberTask parent;

    @Override
    public void run() {

            Toast.makeText(parent.outer.activity, "Unknown Location", Toast.LENGTH_SHORT).show();

    }

    public ShowSearchUnknownRunnable(ActivitySearchMobileNumber.LookupNumberTask parent) {
        this.parent = parent;
    }
}

/*
 * Shows a short "Unknown Location" toast on ActivitySearchNumber's activity, packaged as a
 * Runnable so it can run later on the UI thread.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.widget.Toast;

public class ShowNumberUnknownRunnable implements Runnable {

    public final ActivitySearchNumber.SearchNumberTask parent;

    @Override
    public void run() {

            Toast.makeText(parent.outer.activity, "Unknown Location", Toast.LENGTH_SHORT).show();

    }

    public ShowNumberUnknownRunnable(ActivitySearchNumber.SearchNumberTask parent) {
        this.parent = parent;
    }
}

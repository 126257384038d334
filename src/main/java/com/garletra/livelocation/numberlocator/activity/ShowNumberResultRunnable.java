/*
 * Reveals ActivitySearchNumber's call button and details panel and fills them: the number field
 * gets the current edit text, network gets name, and location gets address. It carries these
 * values to the thread that runs it, which must be the UI thread because it changes views.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

public class ShowNumberResultRunnable implements Runnable {

    public final ActivitySearchNumber.SearchNumberTask parent;
    public final String name;
    public final String address;

    @Override
    public void run() {

        parent.outer.btnCallNow.setVisibility(View.VISIBLE);
        parent.outer.llDetails.setVisibility(View.VISIBLE);
        parent.outer.tvMobileNumber.setText(parent.outer.editNumber.getText().toString());
        parent.outer.tvNetwork.setText(name);
        parent.outer.tvLocation.setText(address);

    }

    public ShowNumberResultRunnable(ActivitySearchNumber.SearchNumberTask parent,
                                String name, String address) {
        this.parent = parent;
        this.name = name;
        this.address = address;
    }
}

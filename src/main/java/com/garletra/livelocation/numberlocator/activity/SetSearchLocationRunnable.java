package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

/**
 * Fills the search results from the fallback lookup. It touches views, so it must run on the main
 * thread.
 */
public class SetSearchLocationRunnable implements Runnable {

    public final ActivitySearchMobileNumber.LookupNumberTask parent;
    public final String name;
    public final String address;

    @Override
    public void run() {

        parent.outer.carrierNameView.setText(name);
        parent.outer.countryView.setText(address);
        parent.outer.contactNameView.setText(parent.outer.searchBox.getText().toString());
        // This path always uses India, while the callback path takes the country from the reply.
        parent.outer.countryName = "India";
        ActivitySearchMobileNumber.showLocationOnMap(parent.outer, address);
        parent.outer.mnoLayout.setVisibility(View.VISIBLE);

    }

    public SetSearchLocationRunnable(ActivitySearchMobileNumber.LookupNumberTask parent,
                              String name, String address) {
        this.parent = parent;
        this.name = name;
        this.address = address;
    }
}

/*
 * Shows a name and address from a LookupNumberTask on ActivitySearchMobileNumber and copies the
 * search box text into the contact field. It sets countryName to the fixed "India", maps the
 * address with showLocationOnMap, and then reveals the RL_MNO panel. Because it changes views, it
 * must run on the UI thread.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

public class SetSearchLocationRunnable implements Runnable {

    public final ActivitySearchMobileNumber.LookupNumberTask parent;
    public final String name;
    public final String address;

    @Override
    public void run() {

        parent.outer.tvCarrierName.setText(name);
        parent.outer.tvCountry.setText(address);
        parent.outer.tvContactName.setText(parent.outer.editSearchBox.getText().toString());
        parent.outer.countryName = "India";
        ActivitySearchMobileNumber.showLocationOnMap(parent.outer, address);
        parent.outer.RL_MNO.setVisibility(View.VISIBLE);

    }

    public SetSearchLocationRunnable(ActivitySearchMobileNumber.LookupNumberTask parent,
                              String name, String address) {
        this.parent = parent;
        this.name = name;
        this.address = address;
    }
}

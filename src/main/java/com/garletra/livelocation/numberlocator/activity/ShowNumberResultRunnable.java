package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

/**
 * Reveals both result layouts and shows the typed number with the name and address found. It
 * touches views, so it must run on the main thread.
 */
public class ShowNumberResultRunnable implements Runnable {

    public final ActivitySearchNumber.SearchNumberTask parent;
    public final String name;
    public final String address;

    @Override
    public void run() {

        parent.outer.resultLayout.setVisibility(View.VISIBLE);
        parent.outer.detailsLayout.setVisibility(View.VISIBLE);
        parent.outer.numberText.setText(parent.outer.numberInput.getText().toString());
        parent.outer.nameText.setText(name);
        parent.outer.addressText.setText(address);

    }

    public ShowNumberResultRunnable(ActivitySearchNumber.SearchNumberTask parent,
                                String name, String address) {
        this.parent = parent;
        this.name = name;
        this.address = address;
    }
}

/*
 * Fills ActivityMobileNumberFinder's result fields from a name and address held by a
 * NumberLookupTask, then passes the address to locateNumber. Unlike FindNumberCallback, it sets
 * fallbackAddress to the fixed value "India".
 */
package com.garletra.livelocation.numberlocator.activity;

public class SetLocationRunnable implements Runnable {

    public final ActivityMobileNumberFinder.NumberLookupTask parent;
    public final String name;
    public final String address;

    @Override
    public void run() {
        parent.outer.locationText.setText(name);
        parent.outer.networkText.setText(address);
        parent.outer.mobileNumberText.setText("+" + parent.outer.countryPicker.getSelectedCountryCode() + " " + parent.outer.phoneEditText.getText());
        ActivityMobileNumberFinder finder = parent.outer;
        // Chained assignment: savedNumber and location both receive address before locateNumber
        // runs.
        String location = finder.savedNumber = address;
        finder.fallbackAddress = "India";
        ActivityMobileNumberFinder.locateNumber(finder, location);
    }

    public SetLocationRunnable(ActivityMobileNumberFinder.NumberLookupTask parent, String name1, String address) {
        this.parent = parent;
        this.name = name1;
        this.address = address;
    }

}

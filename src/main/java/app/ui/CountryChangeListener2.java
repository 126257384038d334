package app.ui;

import com.garletra.livelocation.numberlocator.activity.ActivitySearchMobileNumber;
import com.garletra.livelocation.numberlocator.countrycodepicker.CountryCodePicker;

public class CountryChangeListener2 implements CountryCodePicker.OnCountryChangeListener {
    public final ActivitySearchMobileNumber activity;
    /**
     * Keeps the picked country's name on the activity; the map falls back to it.
     */
    public CountryChangeListener2(ActivitySearchMobileNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected() {
        activity.countryName = activity.countryCodePicker.getSelectedCountryName();
    }
}

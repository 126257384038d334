package app.ui;

import com.garletra.livelocation.numberlocator.activity.ActivityMobileNumberFinder;
import com.garletra.livelocation.numberlocator.countrycodepicker.CountryCodePicker;

public class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final ActivityMobileNumberFinder finder;
    /**
     * Keeps the picked country's name as the finder's fallback address and stores its name code
     * ("allow_notify" / "CountryCode"), which the finder selects the next time it opens.
     */
    public CountryChangeListener(ActivityMobileNumberFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onCountrySelected() {
        finder.fallbackAddress = finder.countryPicker.getSelectedCountryName();
        finder.getSharedPreferences("allow_notify", 0).edit()
                .putString("CountryCode", finder.countryPicker.getSelectedCountryNameCode()).apply();
    }
}

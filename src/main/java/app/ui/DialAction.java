/*
 * Runs the finder's number search once the interstitial closes. It reads the number from the
 * picker, then sends it either to FindNumberCallback through the remote lookup or to
 * NumberLookupTask over the assets.
 */
package app.ui;

import android.view.View;

import ads.config.AdDismissCallback;
import ads.config.AdPreferences;

import com.garletra.livelocation.numberlocator.activity.ActivityMobileNumberFinder;
import com.garletra.livelocation.numberlocator.activity.FindNumberCallback;
import com.garletra.livelocation.numberlocator.request.RetrofitClient;

import java.util.HashMap;

public class DialAction implements AdDismissCallback {
    public final ActivityMobileNumberFinder finder;
    /**
     * The finder's search, run once the interstitial is done: the remote lookup when a number key
     * is stored, else the asset tables.
     */
    public DialAction(ActivityMobileNumberFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onAdDismissed() {
        // When the digits parse this is E.164, e.g. "+919810012345". Otherwise it is "+", the
        // calling code and the bare digits, so a number is sent even when invalid.
        String number = finder.countryPicker.getFullNumberWithPlus();
        finder.detailLayout.setVisibility(View.VISIBLE);
        String key = AdPreferences.getInstance(finder).getNumberKey();
        // A null key and an empty key both count as no key and lead to the asset tables.
        if (key != null && !key.isEmpty()) {
            finder.progressDialog.show();
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("access_key", key);
            parameters.put("number", number);
            RetrofitClient.createForSearchNumber().getApi().lookupNumber(parameters)
                    .enqueue(new FindNumberCallback(finder, number));
            // Without this return the asset lookup would run as well.
            return;
        }
        finder.new NumberLookupTask().execute(number);
    }
}

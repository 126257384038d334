package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

import java.util.Objects;

import model.NumberInfo;
import zb.z_2;

/**
 * Handles the reply the same way as FindNumberCallback, for the search screen. Failures and
 * unusable replies fall back to LookupNumberTask.
 */
public class SearchNumberCallback implements zb.d_2<NumberInfo> {

    public final ActivitySearchMobileNumber activity;

    public final String number;

    @Override
    public void a(zb.b_2<NumberInfo> call, Throwable t) {

        activity.waitDialog.dismiss();
        activity.new LookupNumberTask().execute(number);
    }

    @Override
    public void b(zb.b_2<NumberInfo> call, z_2<NumberInfo> response) {

        Objects.toString(response);
        if (response.a()) {


            NumberInfo numberInfoRes = response.b;
            Objects.requireNonNull(numberInfoRes);
            // Carrier and location must both be non-null and must not be the text "null" in any
            // letter case.
            if (numberInfoRes.getCarrier() != null && !numberInfoRes.getCarrier().equalsIgnoreCase("null")
                    && numberInfoRes.getLocation() != null && !numberInfoRes.getLocation().equalsIgnoreCase("null")) {

                activity.carrierNameView.setText(numberInfoRes.getCarrier());
                activity.countryView.setText(numberInfoRes.getLocation() + "," + numberInfoRes.getRegion());
                activity.contactNameView.setText(activity.searchBox.getText().toString());
                activity.countryName = numberInfoRes.getCountry();
                ActivitySearchMobileNumber.showLocationOnMap(activity, numberInfoRes.getLocation());
                // The result layout is made visible only on this success path.
                activity.mnoLayout.setVisibility(View.VISIBLE);

            } else {
                activity.new LookupNumberTask().execute(number);
            }

        }




        // Dismissed on every reply. When response.a() is false, nothing is shown and no fallback
        // starts.
        activity.waitDialog.dismiss();
    }

    public SearchNumberCallback(ActivitySearchMobileNumber activity, String number) {
        this.activity = activity;
        this.number = number;
    }
}

/*
 * Handles the reply of a network number lookup for ActivitySearchMobileNumber. A usable reply
 * fills the carrier, location and contact fields, stores the country, shows the location on the
 * map and reveals the RL_MNO panel. A failed call, an unsuccessful status, or a missing or "null"
 * carrier or location starts a LookupNumberTask for the same number. The wait dialog is dismissed
 * on every path that does not throw.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.view.View;

import java.util.Objects;

import model.NumberInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchNumberCallback implements Callback<NumberInfo> {

    public final ActivitySearchMobileNumber activity;

    public final String number;

    @Override
    public void onFailure(Call<NumberInfo> call, Throwable t) {

        activity.waitDialog.dismiss();
        activity.new LookupNumberTask().execute(number);
    }

    @Override
    public void onResponse(Call<NumberInfo> call, Response<NumberInfo> response) {

        Objects.toString(response);
        if (response.isSuccessful()) {


            NumberInfo numberInfoRes = response.body();
            // A successful reply with an empty body throws NullPointerException here, so the wait
            // dialog below is not dismissed.
            Objects.requireNonNull(numberInfoRes);
            // The comparison ignores case, so "Null" also counts as missing and sends the lookup
            // to the fallback task.
            if (numberInfoRes.getCarrier() != null && !numberInfoRes.getCarrier().equalsIgnoreCase("null")
                    && numberInfoRes.getLocation() != null && !numberInfoRes.getLocation().equalsIgnoreCase("null")) {

                activity.tvCarrierName.setText(numberInfoRes.getCarrier());
                // Shown as location, a comma and region, for example "Paris,IDF"; a null region
                // appears as "null".
                activity.tvCountry.setText(numberInfoRes.getLocation() + "," + numberInfoRes.getRegion());
                // Uses the search box text as it is now, which can differ from number if it was
                // edited after the request.
                activity.tvContactName.setText(activity.editSearchBox.getText().toString());
                activity.countryName = numberInfoRes.getCountry();
                ActivitySearchMobileNumber.showLocationOnMap(activity, numberInfoRes.getLocation());
                // The panel is revealed only after all fields are filled.
                activity.RL_MNO.setVisibility(View.VISIBLE);

            } else {
                activity.new LookupNumberTask().execute(number);
            }

        }
        if (!response.isSuccessful()) {
            activity.new LookupNumberTask().execute(number);
        }




        // Dismissed on every reply. When isSuccessful() is false, the asset lookup is the fallback that
        // starts.
        activity.waitDialog.dismiss();
    }

    public SearchNumberCallback(ActivitySearchMobileNumber activity, String number) {
        this.activity = activity;
        this.number = number;
    }
}

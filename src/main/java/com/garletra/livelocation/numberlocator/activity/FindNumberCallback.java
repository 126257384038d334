/*
 * Handles the reply of a network number lookup for ActivityMobileNumberFinder. A usable reply
 * fills the carrier, location and number fields, stores the location and country on the finder,
 * and calls locateNumber. A failed call, an unsuccessful status, or a missing or "null" carrier or
 * location starts a NumberLookupTask for the same number instead. The progress dialog is dismissed
 * on every path that does not throw.
 */
package com.garletra.livelocation.numberlocator.activity;

import java.util.Objects;

import model.NumberInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindNumberCallback implements Callback<NumberInfo> {

    public final ActivityMobileNumberFinder finder;

    /**
     * Kept so the fallback task runs on exactly the number that was sent.
     */
    public final String number;

    @Override
    public void onFailure(Call<NumberInfo> call, Throwable t) {

        finder.progressDialog.dismiss();
        finder.new NumberLookupTask().execute(number);
    }

    @Override
    public void onResponse(Call<NumberInfo> call, Response<NumberInfo> response) {

        Objects.toString(response);

        if (response.isSuccessful()) {

            NumberInfo numberInfoRes = response.body();
            // A successful reply with no body throws NullPointerException here, before the dialog
            // is dismissed.
            Objects.requireNonNull(numberInfoRes);
            // The text "null" in any letter case counts as missing, so a carrier of "NULL" also
            // leads to the fallback task.
            if (numberInfoRes.getCarrier() != null && !numberInfoRes.getCarrier().equalsIgnoreCase("null")
                    && numberInfoRes.getLocation() != null && !numberInfoRes.getLocation().equalsIgnoreCase("null")) {
                finder.locationText.setText(numberInfoRes.getCarrier());
                // Location and region are joined by a comma, so "Delhi" and "DL" show as
                // "Delhi,DL"; a null region shows as "null".
                finder.networkText.setText(numberInfoRes.getLocation() + "," + numberInfoRes.getRegion());
                // Shows "+", the picker's code, a space and the typed text, for example "+44
                // 7700900123".
                finder.mobileNumberText.setText("+" + finder.countryPicker.getSelectedCountryCode() + " " + finder.phoneEditText.getText());
                finder.savedNumber = numberInfoRes.getLocation();
                finder.fallbackAddress = numberInfoRes.getCountry();
                ActivityMobileNumberFinder.locateNumber(finder, numberInfoRes.getLocation());
            } else {
                finder.new NumberLookupTask().execute(number);
            }

        }
        // The two status checks are exclusive, so each reply starts at most one NumberLookupTask.
        if (!response.isSuccessful()) {
            finder.new NumberLookupTask().execute(number);
        }


        // Runs on every reply. When isSuccessful() is false, the asset lookup is the fallback that
        // starts.
        finder.progressDialog.dismiss();
    }

    public FindNumberCallback(ActivityMobileNumberFinder finder, String number) {
        this.finder = finder;
        this.number = number;
    }
}

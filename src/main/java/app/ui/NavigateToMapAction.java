/*
 * Ad-dismiss callback that opens navigation in Google Maps toward the show-on-map activity's
 * location or, failing that, its country.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import ads.config.AdDismissCallback;

import com.garletra.livelocation.numberlocator.activity.ActivityShowOnMap;

public class NavigateToMapAction implements AdDismissCallback {

    public final ActivityShowOnMap activity;
    public NavigateToMapAction(ActivityShowOnMap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        String adr;
        // Location wins when it is non-empty, then country name; e.g. location null and country
        // France gives q=France, and both empty give a bare q=.
        if (activity.location != null && !activity.location.isEmpty()) {
            adr = activity.location; //use location
        } else if (activity.countryName != null && !activity.countryName.isEmpty()) {
            adr = activity.countryName; //use country
        } else {
            adr = "";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + adr));
        intent.setPackage("com.google.android.apps.maps");
        activity.startActivity(intent);
    }
}

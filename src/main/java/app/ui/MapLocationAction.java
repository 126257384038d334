/*
 * Opens ActivityShowOnMap once the interstitial closes, passing the finder's stored coordinates
 * and strings as intent extras.
 */
package app.ui;

import android.content.Intent;

import ads.config.AdDismissCallback;

import com.garletra.livelocation.numberlocator.activity.ActivityMobileNumberFinder;
import com.garletra.livelocation.numberlocator.activity.ActivityShowOnMap;

public class MapLocationAction implements AdDismissCallback {
    public final ActivityMobileNumberFinder finder;
    /**
     * Opens the map screen on the geocoded point of the last lookup, with its place and country.
     */
    public MapLocationAction(ActivityMobileNumberFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onAdDismissed() {
        Intent intent = new Intent(finder, ActivityShowOnMap.class);
        // The keys "lat", "longi", "location" and "country" must match what the map screen reads.
        // fallbackAddress holds the picked country's name.
        intent.putExtra("lat", finder.latitude);
        intent.putExtra("longi", finder.longitude);
        intent.putExtra("location", finder.savedNumber);
        intent.putExtra("country", finder.fallbackAddress);
        finder.startActivity(intent);
    }
}

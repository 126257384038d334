/*
 * Shows an interstitial on the target activity, passing the back-ads flag read from the source
 * activity's preferences.
 */
package app.ui;

import android.app.Activity;

import ads.config.AdManager;
import ads.config.AdPreferences;

public final class AdSettingsHelper {

    public static void copySettings(Activity from, Activity to) {
        AdManager.showInterstitial(to, AdPreferences.getInstance(from).isBackAds());
    }
}

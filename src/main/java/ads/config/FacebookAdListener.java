/*
 * Audience Network ad listener whose callbacks do nothing. onError reads the error message and
 * drops it, and the AdManager argument is not stored.
 */
package ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListener implements AdListener {

    public FacebookAdListener(AdManager adManager) {}

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        String s = adError.getErrorMessage();

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}

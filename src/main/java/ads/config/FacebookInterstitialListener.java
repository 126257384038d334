/*
 * Audience Network interstitial listener that resets the static AdManager.showCount to zero on
 * error and on dismissal. Only dismissal also calls the AdDismissCallback and asks the owner to
 * load another interstitial, so an error does not reach the caller.
 */
package ads.config;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class FacebookInterstitialListener extends AbstractAdListener {

    public final AdManager owner;
    public final AdDismissCallback callback;

    public FacebookInterstitialListener(AdManager adManager, AdDismissCallback adDismissCallback) {
        owner = adManager;
        callback = adDismissCallback;

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        String s = adError.getErrorMessage();
        AdManager.showCount = 0;

    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        super.onAdClicked(ad);
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);

        // The order differs from AdLoadListener: here the caller is notified first, then showCount
        // is reset and the reload requested.
        callback.onAdDismissed();
        AdManager.showCount = 0;

        owner.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);

    }
}

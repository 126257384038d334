/*
 * Audience Network native-ad listener tied to one NativeAd. On load it adds that ad to the owner's
 * facebookNativeAds; errors are read and dropped.
 */
package ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAdListener implements NativeAdListener {

    public final NativeAd nativeAd;

    public final AdManager owner;

    public FacebookNativeAdListener(AdManager adManager, NativeAd nativeAd) {
        owner = adManager;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad click callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compares by identity, so a callback for any other ad object, or from a listener built
        // with null, adds nothing.
        if (nativeAd != null && nativeAd == ad) {
            owner.facebookNativeAds.add(ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        String s = adError.getErrorMessage();

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}

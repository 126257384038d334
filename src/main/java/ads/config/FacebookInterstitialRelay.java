package ads.config;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network takes an interstitial's listener only with its load config, so this one is
 * attached at load and passes the show events on to the listener that the showing call put in
 * AdManager.facebookShowListener. That listener is cleared on dismissal.
 */
public class FacebookInterstitialRelay extends AbstractAdListener {
    public final AdManager owner;

    public FacebookInterstitialRelay(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (owner.facebookShowListener != null) {
            owner.facebookShowListener.onInterstitialDisplayed(ad);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialAdListener listener = owner.facebookShowListener;
        owner.facebookShowListener = null;
        if (listener != null) {
            listener.onInterstitialDismissed(ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (owner.facebookShowListener != null) {
            owner.facebookShowListener.onError(ad, adError);
        }
    }
}

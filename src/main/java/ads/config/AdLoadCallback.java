/*
 * Records an AdMob interstitial load result on the owning AdManager by writing its
 * admobInterstitial field.
 */
package ads.config;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager owner;

    public AdLoadCallback(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears any ad stored by an earlier success, leaving admobInterstitial
        // null.
        owner.admobInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.admobInterstitial = interstitialAd;
    }
}

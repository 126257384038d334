/*
 * AdMob interstitial full-screen callbacks that reset the static AdManager.showCount to zero and
 * then call the caller's AdDismissCallback. Both dismissal and failure to show do this, but only
 * dismissal also asks the owner to load another interstitial.
 */
package ads.config;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdLoadListener extends FullScreenContentCallback {
    public final AdManager owner;
    public final AdDismissCallback callback;

    public AdLoadListener(AdManager adManager, AdDismissCallback adDismissCallback) {
        owner = adManager;
        callback = adDismissCallback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Passes the static admobNativeId and facebookNativeId fields, and runs before the counter
        // reset and the callback.
        owner.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
        AdManager.showCount = 0;
        callback.onAdDismissed();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.showCount = 0;
        callback.onAdDismissed();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

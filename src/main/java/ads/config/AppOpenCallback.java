/*
 * App-open full-screen callback that keeps the static AppOpenManager.showingAd flag in step with
 * display. It sets the flag when the ad shows and clears it on dismissal.
 */
package ads.config;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.garletra.livelocation.numberlocator.adsinit.AppOpenManager;

import java.util.Objects;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the used ad and the flag before asking the manager to load another.
        manager.appOpenAd = null;
        AppOpenManager.showingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure changes neither appOpenAd nor showingAd.
        Objects.toString(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }
}

package ads.config;

import com.garletra.livelocation.numberlocator.adsinit.AppOpenManager;

import java.util.Objects;

public class AppOpenCallback extends u5.k_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    @Override
    public void b() {
        // The shown ad and the flag are cleared before a new ad is loaded.
        manager.appOpenAd = null;
        AppOpenManager.showingAd = false;
        manager.loadAd();
    }

    @Override
    public void c(u5.a_2 adError) {
        // Failure leaves showingAd unchanged.
        Objects.toString(adError);
    }

    @Override
    public void e() {
        AppOpenManager.showingAd = true;
    }
}

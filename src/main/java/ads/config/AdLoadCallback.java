package ads.config;

public class AdLoadCallback extends d6.b_2 {
    public final AdManager owner;

    public AdLoadCallback(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void a(u5.l_2 s) {
        // A failed load clears the stored interstitial, so null means none is ready.
        owner.admobInterstitial = null;
    }

    @Override
    public void b(Object o) {
        d6.a_2 interstitialAd = (d6.a_2) o;
        owner.admobInterstitial = interstitialAd;
    }
}

package ads.config;

public class AdLoadListener extends u5.k_2 {
    public final AdManager owner;
    public final AdDismissCallback callback;

    public AdLoadListener(AdManager adManager, AdDismissCallback adDismissCallback) {
        owner = adManager;
        callback = adDismissCallback;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        // The next load starts before the counter is reset and the caller is notified.
        owner.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
        AdManager.showCount = 0;
        callback.onAdDismissed();

    }

    @Override
    public void c(u5.a_2 adError) {
        // This resets the counter and notifies the caller but starts no new load.
        AdManager.showCount = 0;
        callback.onAdDismissed();
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
    }
}

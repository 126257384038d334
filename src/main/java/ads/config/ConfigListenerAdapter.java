/*
 * Native-ad load listener that appends every loaded AdMob native ad to the owner's nativeAdQueue
 * without showing it.
 */
package ads.config;

import com.google.android.gms.ads.nativead.NativeAd;

public class ConfigListenerAdapter implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager owner;


    public ConfigListenerAdapter(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        owner.nativeAdQueue.add(nativeAd);
        int size = owner.nativeAdQueue.size();
    }
}

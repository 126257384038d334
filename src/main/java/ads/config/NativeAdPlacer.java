/*
 * Native-ad load listener that shows a loaded AdMob ad in a target container or queues it on the
 * owner's nativeAdQueue. A shimmer placeholder at child 0 is removed first. The ad is shown only
 * when the container exists and either the queue or the container is empty. showDirectly then
 * picks the small layout; otherwise layoutType selects one of five populate methods.
 */
package ads.config;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.garletra.livelocation.numberlocator.R;

public class NativeAdPlacer implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager owner;
    public final ViewGroup container;
    public final boolean showDirectly;
    public final int layoutType;

    public NativeAdPlacer(AdManager adManager, ViewGroup container, boolean showImmediately, int type) {
        owner = adManager;
        this.container = container;
        showDirectly = showImmediately;
        layoutType = type;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Removing the placeholder makes the container count as empty in the check below.
        if (container != null &&
                container.getChildCount() != 0 &&
                container.getChildAt(0).getId() == R.id.shimmer_layout) {
            container.removeAllViews();
        }

        // Queue the ad unless there is a container that is free or nothing is queued yet.
        if (owner.nativeAdQueue.size() != 0 || container == null) {
            // Example: with two queued ads and a container already holding a view, this ad is
            // queued; with an empty queue, it is shown even over existing children.
            if (container == null || container.getChildCount() != 0) {
                owner.nativeAdQueue.add(nativeAd);
                return;
            }
        }
        container.getChildCount();
        // showDirectly takes precedence over layoutType; values other than 1, 2, 3, 4 and 6 leave
        // the ad neither shown nor queued.
        if (showDirectly) {
            owner.populateSmallNative(nativeAd, container);
        } else if (layoutType == 1) {
            owner.populateNativeDefault(nativeAd, container);
        } else if (layoutType == 3) {
            owner.populateNativeSplash(nativeAd, container);
        } else if (layoutType == 2) {
            owner.populateNativeAnother(nativeAd, container);
        } else if (layoutType == 4) {
            owner.populateNativeSmall(nativeAd, container);
        } else if (layoutType == 6) {
            owner.populateNativeList(nativeAd, container);
        }
    }
}

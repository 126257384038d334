// Stand-in for the Audience Network SDK (not served): a native ad. The stand-in's ads
// carry an advertiser name, body, social context and call to action, and no media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Imitates a native ad whose load succeeds for a non-empty placement id; its getters return fixed
 * text, not served content.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        StandInAnswers.load(this, placementId, config.listener, () -> {});
    }

    public String getAdvertiserName() {
        return "Test ad";
    }

    public String getAdBodyText() {
        return "Test ad from " + placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * This only stores the view; the SDK also tracks impressions and clicks on it.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        registeredView = view;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeLoadAdConfigBuilder {
        private NativeAdListener listener;

        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}

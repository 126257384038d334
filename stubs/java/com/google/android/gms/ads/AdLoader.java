// Stand-in for the Play Services Ads SDK (not served): loads native ads for one ad unit.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Imitates a native ad loader that sends no request: a load posts one placeholder NativeAd per
 * requested ad to the main looper, or a single failure for an empty ad unit id.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** Delivers count native ads, one at a time, or one failure. */
    public void loadAds(AdRequest request, int count) {
        int answers = adUnitId == null || adUnitId.isEmpty() ? 1 : count;
        for (int i = 0; i < answers; i++) {
            StandInAnswers.load(adUnitId, () -> {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd(adUnitId));
            }, error -> {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            });
        }
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

// Stand-in for the Play Services Ads SDK (not served). Not an SDK class: the stand-in's own helper
// that answers loads and shows on the main looper, as the SDK's callbacks arrive.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAnswers {
    private StandInAnswers() {}

    public interface Failure {
        void report(LoadAdError error);
    }

    /** A load succeeds when the ad unit id is set; else it fails with an invalid-request error. */
    public static void load(String adUnitId, Runnable loaded, Failure failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                loaded.run();
            } else {
                failed.report(new LoadAdError(1, "Invalid ad unit id.", "com.google.android.gms.ads"));
            }
        });
    }

    /**
     * A show displays nothing: it reports showed, then dismissed. A full-screen ad shows once; a
     * second show reports a failure.
     */
    public static void show(FullScreenContentCallback callback, boolean shownBefore) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (shownBefore) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads")));
            return;
        }
        main.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        });
        main.post(callback::onAdDismissedFullScreenContent);
    }
}

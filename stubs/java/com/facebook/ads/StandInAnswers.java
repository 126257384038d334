// Stand-in for the Audience Network SDK (not served). Not an SDK class: the stand-in's own helper
// that answers loads on the main looper, as the SDK's callbacks arrive.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StandInAnswers {
    private StandInAnswers() {}

    /** A load succeeds when the placement id is set; else the listener gets an error. */
    static void load(Ad ad, String placementId, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                loaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            } else if (listener != null) {
                listener.onError(ad, new AdError(1002, "Invalid placement id"));
            }
        });
    }
}

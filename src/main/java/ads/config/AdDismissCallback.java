/*
 * Single callback, called by the interstitial listeners once an ad closes or, for AdMob, fails to
 * show.
 */
package ads.config;

public interface AdDismissCallback {
    void onAdDismissed();
}

/*
 * Single-method callback interface whose onAdShown takes no arguments and returns nothing.
 */
package ads.config;

public interface AdShowCallback {
    void onAdShown();
}

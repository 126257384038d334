/*
 * Gson model for the miscellaneous section: VPN URL, key and flags, a number key, back-ad settings
 * and screen counters. Getter names often differ from the keys they return, and splash_native and
 * bottom_banner have no getter.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class OtherConfig {
    @SerializedName("url")
    private String url;

    @SerializedName("key")
    private String key;

    @SerializedName("number_key")
    private String numberKey;

    @SerializedName("vpn_status")
    private int vpnStatus;

    @SerializedName("vpn_button")
    private int vpnButton;

    @SerializedName("vpn_close_button")
    private int vpnCloseButton;

    @SerializedName("back_ads")
    private boolean backAds;

    @SerializedName("back_counter")
    private int backCounter;


    @SerializedName("start_screen")
    private int startScreen;


    @SerializedName("splash_native")
    private int splashNative;


    @SerializedName("bottom_banner")
    private String bottomBanner;

    public boolean isBackAds() {
        return backAds;
    }

    /**
     * Returns back_counter.
     */
    public int getInterstitialEvery() {
        return backCounter;
    }

    /**
     * Returns the key field, not number_key.
     */
    public String getVpnKey() {
        return key;
    }

    public String getNumberKey() {
        return numberKey;
    }

    /**
     * Returns start_screen.
     */
    public int getInterstitialInterval() {
        return startScreen;
    }

    /**
     * Returns url.
     */
    public String getVpnUrl() {
        return url;
    }

    public int getVpnButton() {
        return vpnButton;
    }

    public int getVpnCloseButton() {
        return vpnCloseButton;
    }

    public int getVpnStatus() {
        return vpnStatus;
    }
}

/*
 * Gson model for the Audience Network section, with AdStatusConfig's banner, interstitial and
 * native keys plus ntv_bnr1/ntv_bnr2, but no app id or app-open id.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class FacebookAdConfig {
    @SerializedName("ad_show_status")
    private int adShowStatus;

    @SerializedName("bnr1")
    private String banner1;

    @SerializedName("bnr2")
    private String banner2;

    @SerializedName("intr1")
    private String interstitial1;

    @SerializedName("intr2")
    private String interstitial2;

    @SerializedName("ntv_bnr1")
    private String nativeBanner1;

    @SerializedName("ntv_bnr2")
    private String nativeBanner2;

    @SerializedName("ntv1")
    private String native1;

    @SerializedName("ntv2")
    private String native2;

    /**
     * Getters exist only for the show status and the first banner, interstitial and native ids;
     * the second ids and native-banner ids have none.
     */
    public int getAdShowStatus() {
        return adShowStatus;
    }

    public String getBanner1() {
        return banner1;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public String getNative1() {
        return native1;
    }
}

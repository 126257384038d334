/*
 * Gson model for the AdMob section: an app id, a show-status integer and unit ids under app_open1,
 * bnr1/bnr2, intr1/intr2 and ntv1/ntv2.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class AdStatusConfig {
    @SerializedName("app_id")
    private String appId;

    @SerializedName("ad_show_status")
    private int adShowStatus;


    @SerializedName("app_open1")
    private String appOpen1;


    @SerializedName("bnr1")
    private String banner1;


    @SerializedName("bnr2")
    private String banner2;


    @SerializedName("intr1")
    private String interstitial1;


    @SerializedName("intr2")
    private String interstitial2;


    @SerializedName("ntv1")
    private String native1;


    @SerializedName("ntv2")
    private String native2;

    /**
     * Getters exist only for the show status and the first id of each kind; app_id and the second
     * ids have none.
     */
    public int getAdShowStatus() {
        return adShowStatus;
    }

    public String getAppOpen1() {
        return appOpen1;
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

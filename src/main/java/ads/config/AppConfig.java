/*
 * Gson model for the app section, whose getter names differ from the JSON keys they return, so map
 * them by field.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class AppConfig {
    @SerializedName("app_status")
    private String appStatus;

    @SerializedName("app_open_start")
    private int appOpenStart;

    @SerializedName("policy_link")
    private String policyLink;

    @SerializedName("app_ad_show_status")
    private int appAdShowStatus;


    @SerializedName("ad_plateform")
    private String adPlatform;


    @SerializedName("counter_main")
    private int counterMain;


    @SerializedName("counter_inner")
    private int counterInner;

    /**
     * Returns the value of the ad_plateform key, which is spelled that way in the JSON.
     */
    public String getNetworkName() {
        return adPlatform;
    }

    /**
     * Returns app_ad_show_status.
     */
    public int getAdRequestCount() {
        return appAdShowStatus;
    }

    /**
     * Returns app_open_start.
     */
    public int getBannerRefreshCount() {
        return appOpenStart;
    }

    /**
     * Returns counter_main; counter_inner has no getter.
     */
    public int getRefreshCount() {
        return counterMain;
    }

    public String getPolicyLink() {
        return policyLink;
    }
}

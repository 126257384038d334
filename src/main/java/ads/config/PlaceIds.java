/*
 * Gson model holding the two per-network placement sections, read from the case-sensitive Admob
 * and Facebookaudiencenetwork keys.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class PlaceIds {
    @SerializedName("Facebookaudiencenetwork")
    private FacebookAdConfig facebookAudienceNetwork;

    @SerializedName("Admob")
    private AdStatusConfig admob;

    public AdStatusConfig getAdmob() {
        return admob;
    }

    public FacebookAdConfig getFacebookAudienceNetwork() {
        return facebookAudienceNetwork;
    }
}

/*
 * Gson model for the top-level configuration reply: a status flag, a message and three nested
 * sections, of which only the sections have getters.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class AdConfigResponse {
    /**
     * A boxed Boolean, so it stays null when the JSON omits the key.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("app_config")
    private AppConfig appConfig;

    @SerializedName("other_config")
    private OtherConfig otherConfig;

    @SerializedName("place_ids")
    private PlaceIds placeIds;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public PlaceIds getPlaceIds() {
        return placeIds;
    }
}

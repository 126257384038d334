package ads.config;

/**
 * Any section left unset stays null, so check each getter's result. status and msg have no
 * getters.
 */
public class AdConfigResponse {
    @x8.b_2("status")
    private Boolean status;

    @x8.b_2("msg")
    private String msg;

    @x8.b_2("app_config")
    private AppConfig appConfig;

    @x8.b_2("other_config")
    private OtherConfig otherConfig;

    @x8.b_2("place_ids")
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

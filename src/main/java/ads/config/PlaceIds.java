package ads.config;

public class PlaceIds {
    /**
     * Key spelling, including case, must match the incoming keys exactly.
     */
    @x8.b_2("Facebookaudiencenetwork")
    private FacebookAdConfig facebookAudienceNetwork;

    @x8.b_2("Admob")
    private AdStatusConfig admob;

    public AdStatusConfig getAdmob() {
        return admob;
    }

    public FacebookAdConfig getFacebookAudienceNetwork() {
        return facebookAudienceNetwork;
    }
}

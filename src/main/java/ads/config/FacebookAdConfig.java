package ads.config;

/**
 * Only the first id of each numbered pair has a getter, and native banner ids have none. Unset
 * fields stay null or 0.
 */
public class FacebookAdConfig {
    @x8.b_2("ad_show_status")
    private int adShowStatus;

    @x8.b_2("bnr1")
    private String banner1;

    @x8.b_2("bnr2")
    private String banner2;

    @x8.b_2("intr1")
    private String interstitial1;

    @x8.b_2("intr2")
    private String interstitial2;

    @x8.b_2("ntv_bnr1")
    private String nativeBanner1;

    @x8.b_2("ntv_bnr2")
    private String nativeBanner2;

    @x8.b_2("ntv1")
    private String native1;

    @x8.b_2("ntv2")
    private String native2;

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

package ads.config;

/**
 * Any field left unset stays null, or 0 for adShowStatus. Only the first id of each numbered pair
 * has a getter.
 */
public class AdStatusConfig {
    @x8.b_2("app_id")
    private String appId;

    @x8.b_2("ad_show_status")
    private int adShowStatus;


    @x8.b_2("app_open1")
    private String appOpen1;


    @x8.b_2("bnr1")
    private String banner1;


    @x8.b_2("bnr2")
    private String banner2;


    @x8.b_2("intr1")
    private String interstitial1;


    @x8.b_2("intr2")
    private String interstitial2;


    @x8.b_2("ntv1")
    private String native1;


    @x8.b_2("ntv2")
    private String native2;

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

package ads.config;

/**
 * appStatus and counterInner have no getters, and unset ints stay 0.
 */
public class AppConfig {
    @x8.b_2("app_status")
    private String appStatus;

    @x8.b_2("app_open_start")
    private int appOpenStart;

    @x8.b_2("policy_link")
    private String policyLink;

    @x8.b_2("app_ad_show_status")
    private int appAdShowStatus;


    /**
     * The key is spelled ad_plateform and must match the incoming key exactly.
     */
    @x8.b_2("ad_plateform")
    private String adPlatform;


    @x8.b_2("counter_main")
    private int counterMain;


    @x8.b_2("counter_inner")
    private int counterInner;

    public String getAdPlatform() {
        return adPlatform;
    }

    public int getAppAdShowStatus() {
        return appAdShowStatus;
    }

    public int getAppOpenStart() {
        return appOpenStart;
    }

    public int getCounterMain() {
        return counterMain;
    }

    public String getPolicyLink() {
        return policyLink;
    }
}

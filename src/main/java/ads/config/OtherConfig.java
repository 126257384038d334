package ads.config;

/**
 * Unset ints stay 0, strings null and backAds false. splashNative and bottomBanner have no
 * getters.
 */
public class OtherConfig {
    @x8.b_2("url")
    private String url;

    @x8.b_2("key")
    private String key;

    @x8.b_2("number_key")
    private String numberKey;

    @x8.b_2("vpn_status")
    private int vpnStatus;

    @x8.b_2("vpn_button")
    private int vpnButton;

    @x8.b_2("vpn_close_button")
    private int vpnCloseButton;

    @x8.b_2("back_ads")
    private boolean backAds;

    @x8.b_2("back_counter")
    private int backCounter;


    @x8.b_2("start_screen")
    private int startScreen;


    @x8.b_2("splash_native")
    private int splashNative;


    @x8.b_2("bottom_banner")
    private String bottomBanner;

    public boolean isBackAds() {
        return backAds;
    }

    public int getBackCounter() {
        return backCounter;
    }

    public String getKey() {
        return key;
    }

    public String getNumberKey() {
        return numberKey;
    }

    public int getStartScreen() {
        return startScreen;
    }

    public String getUrl() {
        return url;
    }

    public int getVpnButton() {
        return vpnButton;
    }

    public int getVpnCloseButton() {
        return vpnCloseButton;
    }

    public int getVpnStatus() {
        return vpnStatus;
    }
}

/*
 * Lazily created singleton that reads back-ad, number-key and VPN settings from one
 * SharedPreferences file. A missing key yields false, an empty string or 0.
 */
package ads.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {
    public static AdPreferences instance;
    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("com.garletra.livelocation.numberlocator.PreferencesData", 0);
    }

    /**
     * Synchronized so concurrent first calls build one instance; after that, the context argument
     * is ignored and the first instance is returned.
     */
    public static synchronized AdPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }


    public boolean isBackAds(){
        return preferences.getBoolean("IS_BACK_ADS",false);
    }

    public String getNumberKey(){
        return preferences.getString("NUMBER_KEY","");
    }

    public int getVpnButton(){
        return preferences.getInt("VPN_BUTTON",0);
    }

    public String getVpnKey(){
        return preferences.getString("VPN_KEY","");
    }

    public int getVpnStatus(){
        return preferences.getInt("VPN_STATUS",0);
    }

    public String getVpnUrl(){
        return preferences.getString("VPN_URL","");
    }

}

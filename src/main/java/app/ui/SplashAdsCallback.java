/*
 * Handles the result of the splash screen's ad-config request. When the response has a body with
 * app config, it writes the other-config fields to separate preference keys and the whole response
 * as JSON. It then uses the VPN status and button reported by AdPreferences to choose between
 * preloading ads, starting the VPN client, showing an app-open ad, posting a delayed navigation,
 * or navigating at once. On failure it clears every preference and navigates. Navigation happens
 * directly, from the app-open ad's shown callback, or from a SplashTimeoutTask posted on the
 * activity's handler.
 */
package app.ui;

import android.content.SharedPreferences;

import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.activity.ActivitySplash;

import java.util.Objects;

import ads.config.AdConfigResponse;
import ads.config.AdManager;
import ads.config.AdPreferences;
import ads.config.AdShowCallback;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import com.google.gson.Gson;

public class SplashAdsCallback implements Callback<AdConfigResponse> {
    public final ActivitySplash activity;
    public SplashAdsCallback(ActivitySplash splashActivity ) {
        activity = splashActivity;
    }

    @Override
    public void onResponse(Call<AdConfigResponse> call, Response<AdConfigResponse> respo) {
        String str = ActivitySplash.TAG;
        Objects.toString(respo);
        String str2 = ActivitySplash.TAG;
        Objects.toString(respo.body());
        // body() is null for an unsuccessful HTTP response, so a server error stores nothing and
        // goes straight to the branching below, using what AdPreferences already reports.
        AdConfigResponse adConfigResponse = respo.body();
        if (adConfigResponse != null && adConfigResponse.getAppConfig() != null) {
            // Without other config, none of the individual keys below change and only ADS_RES is
            // written.
            if (adConfigResponse.getOtherConfig() != null) {
                AdPreferences instance = AdPreferences.getInstance(activity.activity);
                boolean backAds = adConfigResponse.getOtherConfig().isBackAds();
                // Each key gets its own editor and apply; apply updates memory at once and disk in
                // the background, so later reads in this method see the new values.
                SharedPreferences.Editor edit = instance.preferences.edit();
                edit.putBoolean("IS_BACK_ADS", backAds);
                edit.apply();
                AdPreferences instance2 = AdPreferences.getInstance(activity.activity);
                String s = adConfigResponse.getOtherConfig().getVpnUrl();
                SharedPreferences.Editor edit2 = instance2.preferences.edit();
                edit2.putString("VPN_URL", s);
                edit2.apply();
                AdPreferences instance3 = AdPreferences.getInstance(activity.activity);
                String s2 = adConfigResponse.getOtherConfig().getVpnKey();
                SharedPreferences.Editor edit3 = instance3.preferences.edit();
                edit3.putString("VPN_KEY", s2);
                edit3.apply();
                AdPreferences instance4 = AdPreferences.getInstance(activity.activity);
                int vpnButton = adConfigResponse.getOtherConfig().getVpnButton();
                SharedPreferences.Editor edit4 = instance4.preferences.edit();
                edit4.putInt("VPN_BUTTON", vpnButton);
                edit4.apply();
                AdPreferences instance5 = AdPreferences.getInstance(activity.activity);
                int vpnStatus = adConfigResponse.getOtherConfig().getVpnStatus();
                SharedPreferences.Editor edit5 = instance5.preferences.edit();
                edit5.putInt("VPN_STATUS", vpnStatus);
                edit5.apply();
                AdPreferences instance6 = AdPreferences.getInstance(activity.activity);
                int vpnCloseButton = adConfigResponse.getOtherConfig().getVpnCloseButton();
                SharedPreferences.Editor edit6 = instance6.preferences.edit();
                edit6.putInt("VPN_CLOSE_BUTTON", vpnCloseButton);
                edit6.apply();
                AdPreferences instance7 = AdPreferences.getInstance(activity.activity);
                String d = adConfigResponse.getOtherConfig().getNumberKey();
                SharedPreferences.Editor edit7 = instance7.preferences.edit();
                edit7.putString("NUMBER_KEY", d);
                edit7.apply();
            }
            // The whole response, app config included, is stored as Gson JSON under ADS_RES,
            // replacing any earlier copy.
            String str3 = new Gson().toJson(adConfigResponse);
            String str4 = ActivitySplash.TAG;
            SharedPreferences.Editor edit8 = AdPreferences.getInstance(activity.activity).preferences.edit();
            edit8.putString("ADS_RES", str3);
            edit8.apply();
        }
        // VPN status 0 preloads an interstitial and a native ad using AdManager's static ids, and
        // no VPN is started.
        if (AdPreferences.getInstance(activity.activity).getVpnStatus() == 0) {
            AdManager.getInstance(activity.activity).loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
            AdManager.getInstance(activity.activity).loadNativeAd(null, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 3);
        } else if ((AdPreferences.getInstance(activity.activity).getVpnStatus() == 2 && AdPreferences.getInstance(activity.activity).preferences.getBoolean("AUTO_CONNECT_VPN", false)) || (AdPreferences.getInstance(activity.activity).getVpnStatus() == 1 && AdPreferences.getInstance(activity.activity).getVpnButton() == 0)) {
            activity.initVpnClient();
        }
        // Status 0, or status 1 with button 1, enters the ad path below; any other combination,
        // e.g. status 2, skips to the immediate navigation at the end.
        if (AdPreferences.getInstance(activity.activity).getVpnStatus() == 0 || (AdPreferences.getInstance(activity.activity).getVpnStatus() == 1 && AdPreferences.getInstance(activity.activity).getVpnButton() == 1)) {
            MyApp myApp = (MyApp) activity.getApplicationContext();
            activity.appOpenManager = myApp.appOpenManager;
            // The app-open ad is used only when a manager exists, the refresh interval is 1 and
            // the network name equals Admob ignoring case; otherwise the timeout path runs.
            if (activity.appOpenManager != null && AdManager.getInstance(activity.activity).getRefreshInterval() == 1 && AdManager.getInstance(activity.activity).getAdNetworkName().equalsIgnoreCase("Admob")) {
                if (!activity.activity.isFinishing()) {
                    // Navigation waits for the ad's shown callback, so the splash stays up until
                    // then; the return keeps the timeout from also being posted.
                    activity.appOpenManager.loadAndShowAd(new AdShowCallback() {
                        @Override
                        public void onAdShown() {
                            String str = ActivitySplash.TAG;
                            AdPreferences.getInstance(activity.activity).getVpnStatus();
                            activity.navigateNext();
                        }
                    });
                    return;
                }
                // A finishing activity gets neither the ad nor the timeout.
                return;
            }
            String str5 = ActivitySplash.TAG;
            // The fallback navigation runs after 6000 ms; the task is kept in the activity's
            // runnable field, and nothing is posted when handler is null.
            activity.runnable = new SplashTimeoutTask(activity);
            if (activity.handler != null) {
                activity.handler.postDelayed(activity.runnable, 6000);
                return;
            }
            return;
        }
        activity.navigateNext();
    }

    @Override
    public void onFailure(Call<AdConfigResponse> call, Throwable th) {
        String str = ActivitySplash.TAG;
        th.getMessage();
        // A failed fetch wipes every stored preference, not just the ad keys, before handing off
        // to the next screen.
        SharedPreferences.Editor edit = AdPreferences.getInstance(activity.activity).preferences.edit();
        edit.clear();
        edit.apply();
        ActivitySplash.navigateNextFrom(activity);
    }
}

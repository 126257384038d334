/*
 * Drives the ad setup end to end under Robolectric. A JSON ad config is stored in AdPreferences
 * the way the splash screen stores it, and AdManager.getInstance builds its static ids and
 * counters from it. The tests then load and show interstitial, native, banner and app-open ads,
 * checking the dismiss callbacks and whether the host activity finishes. The managers keep static
 * state across tests in one sandbox, so setUp clears it and each test stores its config before its
 * first getInstance call. The callbacks the asserts wait on run on the main looper, so each such
 * step idles it first.
 */
package ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ui.AdSettingsHelper;

import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.adsinit.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The values map onto the asserts below: app_open_start 1 is the refresh interval,
     * counter_main 2 is refreshCount, back_counter 3 is interstitialEvery and start_screen 4 is
     * interstitialInterval. The second network's entry has ad_show_status 0 and no banner id. The
     * second test flips that status to 1 with a string replace that can match only that entry,
     * since the first entry holds 1.
     */
    private static final String CONFIG = "{\"status\":true,\"msg\":\"ok\","
            + "\"app_config\":{\"app_status\":\"1\",\"app_open_start\":1,\"policy_link\":\"http://127.0.0.1/privacy\","
            + "\"app_ad_show_status\":1,\"ad_plateform\":\"Admob\",\"counter_main\":2,\"counter_inner\":1},"
            + "\"other_config\":{\"back_ads\":true,\"back_counter\":3,\"start_screen\":4,\"vpn_status\":0},"
            + "\"place_ids\":{\"Admob\":{\"ad_show_status\":1,\"app_open1\":\"admob-open\",\"bnr1\":\"admob-banner\","
            + "\"intr1\":\"admob-intr\",\"ntv1\":\"admob-native\"},"
            + "\"Facebookaudiencenetwork\":{\"ad_show_status\":0,\"intr1\":\"fan-intr\",\"ntv1\":\"fan-native\"}}}";

    private Activity activity;

    @Before
    public void setUp() {
        // the singletons outlive a test in Robolectric's sandbox
        AdManager.instance = null;
        // These reset the static show counter and the app-open showing flag, so no test sees what
        // an earlier one counted or left showing.
        AdManager.showCount = -1;
        AppOpenManager.showingAd = false;
        AdPreferences.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void idle() {
        // Runs every task queued on the main looper; the ad loads and dismiss callbacks the
        // asserts wait on complete only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the config the way SplashAdsCallback does: the response re-serialised by Gson. */
    private void storeConfig(String json) {
        // Must run before AdManager.getInstance, which the asserts show reading this stored config
        // into its static fields.
        AdConfigResponse response = new Gson().fromJson(json, AdConfigResponse.class);
        AdPreferences.getInstance(activity).preferences.edit()
                .putString("ADS_RES", new Gson().toJson(response))
                .putBoolean("IS_BACK_ADS", response.getOtherConfig().isBackAds())
                .apply();
    }

    @Test
    public void storedConfigDrivesInterstitialNativeAndAppOpenAds() {
        storeConfig(CONFIG);
        AdManager manager = AdManager.getInstance(activity);
        assertEquals("Admob", manager.getAdNetworkName());
        assertEquals(1, manager.getRefreshInterval());
        assertEquals(2, AdManager.refreshCount);
        assertEquals(3, AdManager.interstitialEvery);
        assertEquals(4, AdManager.interstitialInterval);
        assertEquals("admob-open", AdManager.admobAdUnit);
        // the names are swapped, and every caller uses them swapped
        assertEquals("admob-native", AdManager.admobInterstitialId);
        assertEquals("admob-intr", AdManager.admobNativeId);
        assertEquals("http://127.0.0.1/privacy", AdManager.privacyPolicyUrl);

        // The interstitial id is passed as admobNativeId, and the native slot below gets
        // admobInterstitialId, matching the swap recorded above.
        manager.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
        idle();
        assertNotNull(manager.admobInterstitial);
        int[] dismissed = {0};
        // The first show does not call back at once: its callback runs only once the looper is
        // idled, so the count goes 0, then 1.
        manager.showInterstitialAd(() -> dismissed[0]++, false, AdManager.refreshCount);
        assertEquals(0, dismissed[0]);
        idle();
        assertEquals(1, dismissed[0]);
        // every second call shows: this one continues at once
        manager.showInterstitialAd(() -> dismissed[0]++, false, AdManager.refreshCount);
        assertEquals(2, dismissed[0]);

        FrameLayout container = new FrameLayout(activity);
        manager.loadNativeAd(container, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        idle();
        // The native ad is inflated into the container, which is made visible with its body view
        // shown.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(container.findViewById(R.id.aal_nv_BaseAd));
        assertEquals(View.VISIBLE, container.findViewById(R.id.ad_body).getVisibility());

        // back: the interstitial is shown, and the screen closes when it is dismissed
        AdSettingsHelper.copySettings(activity, activity);
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());

        int[] appOpen = {0};
        ((MyApp) RuntimeEnvironment.getApplication()).appOpenManager.loadAndShowAd(() -> appOpen[0]++);
        // loadAndShowAd calls its callback exactly once, and only after the idle.
        idle();
        assertEquals(1, appOpen[0]);
    }

    @Test
    public void facebookNetworkShowsInterstitialAndNativeAds() {
        storeConfig(CONFIG.replace("\"ad_plateform\":\"Admob\"", "\"ad_plateform\":\"Facebookaudiencenetwork\"")
                .replace("\"ad_show_status\":0", "\"ad_show_status\":1"));
        AdManager manager = AdManager.getInstance(activity);
        // With the second network active, its interstitial id "fan-intr" lands in the field named
        // facebookNativeId, the same swap as for the first network.
        assertEquals("fan-intr", AdManager.facebookNativeId);
        manager.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
        idle();
        assertTrue(manager.facebookInterstitial.isAdLoaded());
        int[] dismissed = {0};
        manager.showInterstitialAd(() -> dismissed[0]++, false, AdManager.refreshCount);
        idle();
        assertEquals(1, dismissed[0]);
        // back: the screen closes once the shown interstitial is dismissed
        AdManager.showInterstitial(activity, true);
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
        // the network name is matched in any case for banners too
        FrameLayout banner = new FrameLayout(activity);
        manager.loadBanner(banner, AdManager.admobBannerId, "fan-banner");
        // The banner container's first child is the second network's AdView, built from the
        // literal id passed here because the config has no banner id for that network.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // a preload (no container) caches one ad, which the next call shows
        manager.loadNativeAd(null, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 3);
        // Only the first preload is idled. The second preload and the container call run with no
        // idle between them, so the find below passes only because the cached ad is shown
        // synchronously.
        idle();
        manager.loadNativeAd(null, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 3);
        FrameLayout container = new FrameLayout(activity);
        manager.loadNativeAd(container, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        assertNotNull(container.findViewById(R.id.nativview));
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // On a device the manifest's lifecycle-process provider starts ProcessLifecycleOwner;
        // Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        storeConfig(CONFIG);
        AdManager.getInstance(activity);
        AppOpenManager appOpen = ((MyApp) RuntimeEnvironment.getApplication()).appOpenManager;
        // A second started activity gives the process a visible screen. Pause and stop move the
        // app to the background, the one-second idle covers ProcessLifecycleOwner's delay before
        // it reports the app stopped, and start brings it back, which is when the loaded app-open
        // ad is shown.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
        // Kept so the asserts below can show that the ad after the show is a new object, not the
        // first one left in place.
        AppOpenAd loaded = appOpen.appOpenAd;
        assertNotNull(loaded);
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start();
        idle();
        // shown and dismissed: a fresh ad is loaded for the next time
        assertFalse(AppOpenManager.showingAd);
        assertNotNull(appOpen.appOpenAd);
        assertNotSame(loaded, appOpen.appOpenAd);
    }

    @Test
    public void withoutConfigTheAdSlotIsHidden() {
        AdManager manager = AdManager.getInstance(activity);
        // With nothing stored the network name is the empty string, and the native slot is hidden
        // rather than left as an empty frame.
        assertEquals("", manager.getAdNetworkName());
        FrameLayout container = new FrameLayout(activity);
        manager.loadNativeAd(container, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void myAppFormatsByteCountsAndCreatesPreferences() {
        // false picks 1024-based units and true picks 1000-based ones: 1536 / 1024 = 1.5 KiB and
        // 2000000 / 1000 / 1000 = 2.0 MB, while 999 stays below one unit and prints as bytes.
        assertEquals("1.5 KiB", MyApp.formatByteCount(1536, false));
        assertEquals("999 B", MyApp.formatByteCount(999, true));
        assertEquals("2.0 MB", MyApp.formatByteCount(2000000, true));
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // onCreate is called again by hand. Afterwards the app-open manager exists and
        // AdPreferences wraps the very SharedPreferences instance of the named file opened in mode
        // 0, private mode.
        app.onCreate();
        assertNotNull(app.appOpenManager);
        assertSame(app.getSharedPreferences("com.garletra.livelocation.numberlocator.PreferencesData", 0),
                AdPreferences.instance.preferences);
    }
}

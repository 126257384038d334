/*
 * Robolectric tests of the intro pages, the home screen, the main menu and its sub-menus, the
 * rating dialog, rating and sharing. Each test builds a screen, clicks a view through click, which
 * idles the main looper and returns the intent the activity started, and checks its target class,
 * action or data. Chained flows pass that intent to open, which builds the next activity from it.
 * Before each test the ad singletons are dropped so that the config stored by storeConfig is read
 * fresh.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ads.config.AdConfigResponse;
import ads.config.AdManager;
import ads.config.AdPreferences;

import app.rating.RatingDialog;

import com.garletra.livelocation.numberlocator.EmulatedDevice;
import com.garletra.livelocation.numberlocator.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The intro pages, home, the menus, the rating dialog, rate and share. */
@RunWith(RobolectricTestRunner.class)
public class IntroMenusTest {

    /**
     * AdManager and AdPreferences keep static instances that would otherwise outlive a test.
     * Nulling them makes the next getInstance build a new one on the current application, so it
     * sees this test's stored config.
     */
    @Before
    public void setUp() {
        AdManager.instance = null;
        AdPreferences.instance = null;
    }

    /** Stores a served config with ads on and the given intro interval (other_config.start_screen). */
    private void storeConfig(int introPages) {
        // Ads are switched on with the main and back counters at 1; only start_screen varies
        // between tests.
        String json = "{\"app_config\":{\"app_open_start\":1,\"app_ad_show_status\":1,\"ad_plateform\":\"Admob\","
                + "\"counter_main\":1},\"other_config\":{\"back_ads\":true,\"back_counter\":1,\"start_screen\":" + introPages + "},"
                + "\"place_ids\":{\"Admob\":{\"ad_show_status\":1,\"intr1\":\"admob-intr\",\"ntv1\":\"admob-native\"}}}";
        // Parsing into AdConfigResponse and serialising again stores exactly the fields that class
        // maps, in the shape Gson writes for it, rather than the hand-written text.
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("ADS_RES", new Gson().toJson(new Gson().fromJson(json, AdConfigResponse.class))).apply();
    }

    /** Clicks the view, lets the interstitial show and close, and returns the screen started. */
    private Intent click(Activity a, int id) {
        // Idling after the click lets the posted work run (the interstitial in the config showing
        // and closing) before the started intent is read. getNextStartedActivity returns null when
        // nothing was started, so callers dereferencing the result fail there.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // setup() takes the new activity through create, start and resume, with the intent that
        // was started.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void introPagesFollowTheServedInterval() throws Exception {
        storeConfig(4);
        // With 4 stored, the chain from the continue screen passes the welcome screen and three
        // more pages before reaching MainActivity.
        Activity a = Robolectric.buildActivity(ActivityContinue.class).setup().get();
        int[] next = {R.id.ac_btn_Continue, R.id.aw_btn_Start, R.id.acd_btn_Next, R.id.all_btn_Next, R.id.alt_btn_Next};
        String[] expected = {"ActivityWelcome", "ActivityCallDetail", "ActivityLiveLocation", "ActivityLocationTracker", "MainActivity"};
        for (int i = 0; i < next.length; i++) {
            Intent started = click(a, next[i]);
            assertEquals(".activity." + expected[i], started.getComponent().getShortClassName());
            // Each step opens the started screen so that the next button id is found on it.
            a = open(started);
        }
    }

    @Test
    public void aShortIntervalSkipsToHome() throws Exception {
        // With 1 stored, Start on the welcome screen leads straight to MainActivity, skipping the
        // three pages seen above.
        storeConfig(1);
        Activity welcome = open(click(Robolectric.buildActivity(ActivityContinue.class).setup().get(), R.id.ac_btn_Continue));
        assertEquals(".activity.MainActivity", click(welcome, R.id.aw_btn_Start).getComponent().getShortClassName());
    }

    @Test
    public void homeStartsTheMenuRatesAndShares() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".activity.ActivityMainMenu", click(home, R.id.am_cl_LetsStart).getComponent().getShortClassName());
        // The rate intent carries a market: URI built from the package name.
        assertEquals("market://details?id=com.garletra.livelocation.numberlocator", click(home, R.id.am_cl_RateApp).getDataString());
        // a phone with no store app: the code's toast
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.am_cl_RateApp).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Turned off again so later clicks are recorded without needing a resolving activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent share = click(home, R.id.am_cl_ShareApp);
        // Sharing goes through a chooser; the intent actually sent is inside EXTRA_INTENT, and its
        // text holds the store link with the package id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.garletra.livelocation.numberlocator"));
    }

    @Test
    public void mainMenuOpensEachTileTrafficAndTheRatingDialog() {
        ActivityMainMenu menu = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
        int[] tiles = {R.id.iv_numberLocator, R.id.iv_locationinfo, R.id.iv_moblie_tool, R.id.iv_BankInfo, R.id.iv_SimcardInfo};
        String[] screens = {"ActivityNumberLocator", "ActivityLocationMenu", "ActivityMobileTools", "ActivityBankList", "ActivitySimCardList"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(".activity." + screens[i], click(menu, tiles[i]).getComponent().getShortClassName());
        }
        // The traffic tile targets the Google Maps package directly rather than a screen of this
        // app.
        Intent traffic = click(menu, R.id.iv_trafficFinder);
        assertEquals("com.google.android.apps.maps", traffic.getComponent().getPackageName());
        assertEquals(Intent.ACTION_CHOOSER, click(menu, R.id.rlShare).getAction());

        // Rate opens a RatingDialog rather than starting an activity, so it is fetched as the
        // latest dialog.
        menu.findViewById(R.id.rlRate).performClick();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.imgRatingFive).performClick();
        rating.findViewById(R.id.tvRateUs).performClick();
        // The store intent is read from the application's shadow, not the menu's, so it is started
        // through the application context.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.garletra.livelocation.numberlocator", store.getDataString());
    }

    @Test
    public void lowRatingDraftsFeedbackMail() {
        // an e-mail app on the phone
        Intent sendTo = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
        // Registers one app that resolves a mailto: ACTION_SENDTO intent, so the package manager
        // reports a mail app on the phone.
        android.content.pm.ResolveInfo mailApp = new android.content.pm.ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(sendTo, mailApp);
        Activity menu = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
        menu.findViewById(R.id.rlRate).performClick();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        // Two stars followed by Rate us gives a mailto: intent with a subject instead of the store
        // page that five stars gave.
        rating.findViewById(R.id.imgRatingTwo).performClick();
        rating.findViewById(R.id.tvRateUs).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals("mailto:", mail.getDataString());
        // the subject names the app
        assertEquals("Your valuable feedback - Number Locator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void subMenusOpenTheirScreens_compassAfterTheCameraPermission() {
        // Each sub-menu tile is checked the same way as the main menu tiles: click, then the short
        // class name of the started screen.
        Activity numbers = Robolectric.buildActivity(ActivityNumberLocator.class).setup().get();
        int[] tiles = {R.id.iv_numberLocator, R.id.lv_locationBtn, R.id.iv_Stdcodes, R.id.iv_isdCodes};
        String[] screens = {"ActivitySearchMobileNumber", "ActivityFindLocation", "ActivitySTDCode", "ActivityISDCode"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(".activity." + screens[i], click(numbers, tiles[i]).getComponent().getShortClassName());
        }
        Activity tools = Robolectric.buildActivity(ActivityMobileTools.class).setup().get();
        assertEquals(".activity.ActivityDeviceTool", click(tools, R.id.amt_cl_Device).getComponent().getShortClassName());
        assertEquals(".activity.ActivitySystemInformation", click(tools, R.id.amt_cl_System).getComponent().getShortClassName());

        // denied once, the camera is asked for again at the next tap; granted, the compass opens
        Activity location = Robolectric.buildActivity(ActivityLocationMenu.class).setup().get();
        // Denied first: each cameraDialog call taps the compass tile again and opens a new
        // DexterActivity from the intent just started, so the second call shows the screen asks
        // again after a denial.
        EmulatedDevice.answerPermissions(cameraDialog(location), false);
        EmulatedDevice.answerPermissions(cameraDialog(location), true);
        // The grant's callback runs on the main looper; idling lets it start the compass screen
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent compass = shadowOf(location).getNextStartedActivity();
        assertEquals(".activity.ActivityCompassNavigator", compass.getComponent().getShortClassName());
    }

    /** Taps the compass tile and opens Dexter's dialog activity that it starts. */
    private static Activity cameraDialog(Activity location) {
        // The tap starts Dexter's activity through the main looper, hence the idle before reading
        // the started intent.
        location.findViewById(R.id.iv_compass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dexter = shadowOf(location).getNextStartedActivity();
        return Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, dexter).setup().get();
    }
}

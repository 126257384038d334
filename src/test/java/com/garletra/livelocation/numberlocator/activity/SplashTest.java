/*
 * Launches ActivitySplash under Robolectric against a LocalServer that serves the ad config. Each
 * test checks which screen the splash opens next and what it stores in AdPreferences. setUp drops
 * both ad singletons so the next getInstance call builds new ones. tearDown stops the server and
 * clears stubs.config, so a config file chosen by one test does not carry over.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import ads.config.AdManager;
import ads.config.AdPreferences;

import com.garletra.livelocation.numberlocator.EmulatedDevice;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.LocalServer;

/** The splash's routes: the next screen for each network state and served config, and the root check. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        AdManager.instance = null;
        AdPreferences.instance = null;
        EmulatedDevice.setUp();
        server = new LocalServer(0);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        System.clearProperty("stubs.config");
    }

    /** Runs the splash until it starts a screen (or 10 s pass); returns that screen's class name. */
    private String next(ActivitySplash splash) throws InterruptedException {
        // Each round sleeps 20 ms of real time and then advances the looper clock by 100 ms. 100
        // rounds therefore cover 10 s of looper time in about 2 s of sleeping, and null means
        // nothing was started.
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(splash).getNextStartedActivity();
            // getShortClassName is relative to the app package, giving names like
            // .activity.ActivityContinue.
            if (started != null) return started.getComponent().getShortClassName();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private ActivitySplash splash() {
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    @Test
    public void offlineGoesStraightToContinue() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A null active network info makes the device look offline.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(".activity.ActivityContinue", next(splash()));
    }

    @Test
    public void servedConfigWithVpnOffIsStoredAndGoesToContinue() throws Exception {
        ActivitySplash splash = splash();
        assertEquals(".activity.ActivityContinue", next(splash));
        // A non-empty ADS_RES shows the served config was stored, and the default served file is
        // expected to give VPN status 0.
        assertFalse(AdPreferences.getInstance(splash).preferences.getString("ADS_RES", "").isEmpty());
        assertEquals(0, AdPreferences.getInstance(splash).getVpnStatus());
        // the day state: the first launch asks with 1, a second one the same day with 3
        assertFalse(AdPreferences.getInstance(splash).preferences.getBoolean("IS_FIRST_TIME", true));
    }

    @Test
    public void vpnStatusTwoWithoutAutoConnectOpensTheVpnDialog() throws Exception {
        System.setProperty("stubs.config", "ads_config_vpn2.json");
        assertEquals(".activity.ActivityConnectVPNDialog", next(splash()));
    }

    @Test
    public void failedConfigRequestClearsPrefsAndGoesOn() throws Exception {
        // server is set to null so tearDown does not stop it twice, and the splash's config
        // request has nothing to reach.
        server.stop();
        server = null;
        // A stale VPN key is seeded first so the test can see the failed request clear it.
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("VPN_KEY", "old").apply();
        ActivitySplash splash = splash();
        assertEquals(".activity.ActivityContinue", next(splash));
        assertEquals("", AdPreferences.getInstance(splash).preferences.getString("VPN_KEY", ""));
    }

    @Test
    public void rootedPhoneStaysOnTheSplash() throws Exception {
        // the emulated phone's PATH (set by the build) gets an su binary
        File su = new File(System.getenv("PATH").split(":")[0], "su");
        // The finally block deletes the file so later tests do not see a rooted device.
        assertTrue(su.createNewFile());
        try {
            ActivitySplash splash = splash();
            // A rooted device never leaves the splash, so next runs its whole budget and returns
            // null.
            assertNull(next(splash));
            assertEquals("For security reason app will not run on rooted devices.", ShadowToast.getTextOfLatestToast());
        } finally {
            su.delete();
        }
    }
}

/*
 * Exercises the VPN connect screen and the connect dialog against the LocalServer's config and VPN
 * backend, watching the state and listener lists reached through l0_2.c(). serve fetches a chosen
 * config file through the app's Retrofit AdApi and writes its VPN fields into AdPreferences, so it
 * runs before any screen is built. connectedScreen and connectAs build on serve to reach a
 * connected screen or a failing connect. tearDown returns the VPN to IDLE and removes activity
 * listeners, so a test starts without an earlier test's connection or screens.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.l0_2;
import com.garletra.livelocation.numberlocator.EmulatedDevice;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.VpnStateService;
import com.garletra.livelocation.numberlocator.adsinit.RetrofitClient;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.config.AdApi;
import ads.config.AdPreferences;
import ads.config.OtherConfig;
import app.vpn.async.VpnState;
import callbacks.CompletableCallback;
import remote.VpnControl;
import stubs.LocalServer;

/** The VPN screens against the local stand-in server's config and VPN backend. */
@RunWith(RobolectricTestRunner.class)
public class VpnScreensTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
    }

    @After
    public void tearDown() throws Exception {
        // A test that leaves the VPN in any state but IDLE has it stopped and awaited here.
        VpnControl service = l0_2.c().router.a.service;
        if (service != null && service.state() != VpnState.IDLE) {
            service.stop("test", CompletableCallback.EMPTY);
            await(() -> service.state() == VpnState.IDLE);
        }
        // Only listeners that are activities are removed, which drops the screens created in this
        // test and keeps any other registrations.
        l0_2.c().router.a.stateListeners.removeIf(l -> l instanceof Activity);
        l0_2.c().router.a.trafficListeners.removeIf(l -> l instanceof Activity);
        server.stop();
        f0_2.d();
        // Cleared so the config file one test chose does not reach the next.
        System.clearProperty("stubs.config");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop makes up to 500 rounds of draining the main looper and sleeping 20 ms, roughly
        // 10 s, before failing with "in time".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("in time", done.getAsBoolean());
    }

    private static VpnState state() {
        return l0_2.c().router.a.state();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Fetches the served config through the app's AdApi and stores its VPN part as SplashAdsCallback does. */
    private void serve(String file) throws Exception {
        // The property is set before the request so the server answers with this file.
        System.setProperty("stubs.config", file);
        OtherConfig other = new RetrofitClient().retrofit.create(AdApi.class)
                .fetchAdConfig(server.url() + "/ads/config", LocalServer.PACKAGE, 1, "local").execute().body().getOtherConfig();
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("VPN_URL", other.getVpnUrl()).putString("VPN_KEY", other.getVpnKey())
                .putInt("VPN_STATUS", other.getVpnStatus()).putInt("VPN_BUTTON", other.getVpnButton())
                .putInt("VPN_CLOSE_BUTTON", other.getVpnCloseButton()).putBoolean("AUTO_CONNECT_VPN", false).commit();
    }

    /** The connect screen once connected (a first connect logs in, so this create lists the countries). */
    private ActivityConnectToVPN connectedScreen(int row) throws Exception {
        serve("ads_config_vpn1.json");
        ActivityConnectToVPN first = Robolectric.buildActivity(ActivityConnectToVPN.class).setup().get();
        // The connect image toggles: the first click waits for CONNECTED and the second for IDLE,
        // so no tunnel is up when the second screen is built.
        first.connectImage.performClick();
        await(() -> state() == VpnState.CONNECTED);
        first.connectImage.performClick();
        await(() -> state() == VpnState.IDLE);

        ActivityConnectToVPN a = Robolectric.buildActivity(ActivityConnectToVPN.class).setup().get();
        // The list must hold at least two entries before the picker opens, since callers pick row
        // 0 or 1.
        await(() -> a.countries != null && a.countries.size() >= 2);
        a.selectCountryLayout.performClick();
        // The picker dialog may not exist right after the click, so the wait checks both the
        // dialog and its list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rcSelectCountry) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcSelectCountry);
        // Like any unmeasured RecyclerView, the list is laid out at 1000 by 4000 so the chosen
        // position has a bound holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        a.connectImage.performClick();
        // Both the library state and the screen's label must read CONNECTED, so the returned
        // screen has already handled the state change.
        await(() -> state() == VpnState.CONNECTED && "CONNECTED".equals(text(a, R.id.tvVPNStatus)));
        return a;
    }

    /** The connect screen with the served VPN config's carrier replaced, its connect tapped. */
    private ActivityConnectToVPN connectAs(String carrier) throws Exception {
        serve("ads_config_vpn1.json");
        // Overwriting VPN_KEY after serve keeps the other served values but sends the connect with
        // this carrier.
        AdPreferences.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("VPN_KEY", carrier).commit();
        ActivityConnectToVPN a = Robolectric.buildActivity(ActivityConnectToVPN.class).setup().get();
        // The connect is only started here, and each caller waits for its own outcome.
        a.connectImage.performClick();
        return a;
    }

    @Test
    public void connectScreenConnectsToTheChosenCountryCountsAndDisconnects() throws Exception {
        ActivityConnectToVPN a = connectedScreen(1);
        assertEquals(4, a.countries.size());
        assertEquals("Germany", text(a, R.id.tvSelectCountry));
        // Row 1 is expected to be Germany. The session config stored under sdk:config:last-start
        // is parsed with Gson, and its country must be de.
        String config = l0_2.c().session.d.d("sdk:config:last-start", "");
        assertEquals("de", new Gson().fromJson(config, SessionConfig.class).getCountry());
        // the tunnel's answer "tunnel open" is the 11 bytes received
        await(() -> "11 B".equals(text(a, R.id.tvDownload)));
        // Only the unit of the upload figure is checked, since its byte count is not fixed.
        assertTrue(text(a, R.id.tvUpload).endsWith(" B"));

        // Tapping connect while connected disconnects, after which the traffic layout is expected
        // to be hidden.
        a.connectImage.performClick();
        await(() -> "IDLE".equals(text(a, R.id.tvVPNStatus)));
        assertEquals(VpnState.IDLE, state());
        assertEquals(View.GONE, a.trafficLayout.getVisibility());
    }

    @Test
    public void loginFailureShowsTheToastAndNextGoesOn() throws Exception {
        ActivityConnectToVPN a = connectAs("no_such_carrier");
        await(() -> "Problem while connecting to VPN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.nextButton.getVisibility());
        assertEquals(VpnState.IDLE, state());
        a.nextButton.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ActivityContinue.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCarrierWithoutCountriesFailsTheStart() throws Exception {
        ActivityConnectToVPN a = connectAs("local_vpn_closed");
        // no country to pick: the start goes on without one, fails, and Next is offered
        await(() -> a.nextButton.getVisibility() == View.VISIBLE);
        // The carrier has no countries, so serverList stays empty.
        assertTrue(a.serverList.isEmpty());
        assertEquals(VpnState.IDLE, state());
    }

    @Test
    public void vpnScreensListenOnlyWhileStarted() throws Exception {
        serve("ads_config_vpn1.json");
        // Baselines are taken after serve, so each screen's own registrations are measured against
        // them.
        int traffic = l0_2.c().router.a.trafficListeners.size();
        int states = l0_2.c().router.a.stateListeners.size();
        for (Class<? extends Activity> cls : Arrays.asList(ActivityConnectToVPN.class, ActivityConnectVPNDialog.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls).setup();
            // setup ran through resume. Pausing and stopping must bring both lists back to the
            // baseline, so the screen is expected to drop its listeners on stop.
            screen.pause().stop();
            assertEquals(traffic, l0_2.c().router.a.trafficListeners.size());
            assertEquals(states, l0_2.c().router.a.stateListeners.size());
            // back on screen: its listeners once each
            screen.restart().resume();
            assertEquals(traffic + 1, l0_2.c().router.a.trafficListeners.size());
            assertEquals(states + 1, l0_2.c().router.a.stateListeners.size());
            // Stopping again restores the baseline that the next class's assertions compare
            // against.
            screen.pause().stop();
        }
    }

    @Test
    public void dialogRouteConnectsThenContinues() throws Exception {
        // The vpn2 file is the one that sends the splash to this dialog, which shows as soon as
        // the activity is created.
        serve("ads_config_vpn2.json");
        Activity a = Robolectric.buildActivity(ActivityConnectVPNDialog.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnTurnOnNow).performClick();
        // The test waits only for the started screen, and by then the state is expected to be
        // CONNECTED.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ActivityContinue.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VpnState.CONNECTED, state());
        assertTrue(AdPreferences.getInstance(a).preferences.getBoolean("AUTO_CONNECT_VPN", false));
        // the next screen is open: this one closes, its dialog with it
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
        // (the VPN library's notification service is bound too, which Robolectric counts as started)
        assertTrue(shadowOf(a).getAllStartedServices().stream()
                .anyMatch(service -> VpnStateService.class.getName().equals(service.getComponent().getClassName())));
    }

    @Test
    public void exitToThankYouStopsTheVpn() throws Exception {
        ActivityConnectToVPN a = connectedScreen(0);
        // Back on the connected screen opens the exit dialog, whose Yes button starts
        // ActivityThankYou.
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dle_btn_Yes).performClick();
        Intent thankYou = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityThankYou.class.getName(), thankYou.getComponent().getClassName());
        // The thank-you screen is created from that intent, and the VPN is then expected to return
        // to IDLE.
        Robolectric.buildActivity(ActivityThankYou.class, thankYou).setup();
        await(() -> state() == VpnState.IDLE);
    }

    @Test
    public void serviceStopsTheVpnWhenTheTaskIsRemoved() throws Exception {
        serve("ads_config_vpn2.json");
        Activity a = Robolectric.buildActivity(ActivityConnectVPNDialog.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurnOnNow).performClick();
        // The test waits until VpnStateService has been started, which shows the connect went
        // through, before removing the task.
        await(() -> shadowOf(a).getAllStartedServices().stream()
                .anyMatch(service -> VpnStateService.class.getName().equals(service.getComponent().getClassName())));
        // removeTask is handed an empty intent, and the VPN must then reach IDLE without any
        // screen action.
        EmulatedDevice.removeTask(new Intent());
        await(() -> state() == VpnState.IDLE);
    }
}

/*
 * Exercises the VPN service through the client API against a LocalServer: start and stop order,
 * refused credentials, a network change, a tunnel status error and traffic counters. setUp builds
 * and logs in a client as VpnClientTest.init does, then registers one listener that appends to
 * states and errors. tearDown stops the m_ui session and waits for its callback before stopping
 * the server. states keeps everything heard since setUp, so tests compare only what follows a
 * recorded count, through since. await idles the main looper until a condition holds.
 */
package com.anchorfree.vpnsdk.vpnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.l0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

import app.vpn.async.VpnState;
import app.vpn.fallback.FallbackTransports;
import app.vpn.primary.PrimaryTransport;
import auth.AuthMethod;
import callback.VpnStateListener;
import callbacks.Callback;
import callbacks.CompletableCallback;
import errors.StatusInfo;
import errors.VpnException;
import response.LoginResponse;
import stubs.LocalServer;

/** The VPN service side: the client's start and stop, refused credentials, reconnect, a tunnel failure, traffic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VpnServiceTest {
    private LocalServer server;
    /**
     * Collections.synchronizedList serializes the listener's adds with the test's reads. Copying a
     * subList still needs the explicit lock that since takes.
     */
    private final List<VpnState> states = Collections.synchronizedList(new ArrayList<>());
    private final List<VpnException> errors = Collections.synchronizedList(new ArrayList<>());

    /** A completion callback's outcome. */
    static final class Done implements CompletableCallback, Callback<Object> {
        volatile boolean done;
        volatile VpnException error;

        @Override public void complete() { done = true; }
        @Override public void error(VpnException e) { error = e; done = true; }
        @Override public void success(Object result) { done = true; }
        @Override public void failure(VpnException e) { error(e); }
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 seconds. The
     * condition is checked once more for the assertion, so one that turns true during the last
     * sleep still passes.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
        f0_2.h(new ArrayList<>(Arrays.asList(PrimaryTransport.create(), FallbackTransports.tcp(), FallbackTransports.udp())),
                CompletableCallback.EMPTY);
        l0_2.c().a.c(2);
        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        builder.b.add(server.url());
        builder.a = "local_vpn";
        f0_2.d();
        f0_2.f(builder.a());
        Done login = new Done();
        // The login response is discarded and only completion or error is kept, so setUp waits on
        // the same Done type used for starts and stops.
        f0_2.e().b().a(new AuthMethod("anonymous"), new Callback<LoginResponse>() {
            @Override public void success(LoginResponse result) { login.complete(); }
            @Override public void failure(VpnException e) { login.error(e); }
        });
        await("logged in", () -> login.done);
        assertNull(login.error);
        // Registered only after login succeeds, so the listener hears states from the tests' own
        // steps onward.
        f0_2.b(new VpnStateListener() {
            @Override public void onStateChanged(VpnState state) { states.add(state); }
            @Override public void onError(VpnException e) { errors.add(e); }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Stops m_ui even when a test already stopped it or its start failed. Only completion is
        // awaited, so an error from that stop does not fail the test.
        Done stopped = new Done();
        f0_2.e().a().b("m_ui", stopped);
        await("stopped", () -> stopped.done);
        server.stop();
        f0_2.d();
    }

    private void start() throws InterruptedException {
        // A plain start must report no error. start(country) returns its Done so the refusal test
        // can read the error itself.
        assertNull(start("de").error);
    }

    private Done start(String country) throws InterruptedException {
        SessionConfig.b_2 builder = new SessionConfig.b_2();
        builder.d = "m_ui";
        // Only hydra is listed, unlike VpnClientTest, which adds the fallback transports as well.
        builder.o.add("hydra");
        builder.i = "hydra";
        builder.b(country);
        Done started = new Done();
        f0_2.e().a().a(builder.a(), started);
        await("started", () -> started.done);
        return started;
    }

    private static g_2 service() {
        // Cast to g_2 so tests can reach its fields. Each test calls it only after start().
        return (g_2) l0_2.c().router.a.service;
    }

    /** The states the client heard from index from on (from: the count of states heard before). */
    private List<VpnState> since(int from) {
        // Copies under the list's lock, because the wrapper does not guard iteration over a
        // subList view. The copy stays fixed while the listener keeps adding: from 2 with five
        // states heard returns states 2 to 4.
        synchronized (states) {
            return new ArrayList<>(states.subList(from, states.size()));
        }
    }

    @Test
    public void startAndStopRunThroughTheService() throws Exception {
        ShadowLog.clear();
        int from = states.size();
        start();
        Done stopped = new Done();
        f0_2.e().a().b("m_ui", stopped);
        await("stopped", () -> stopped.done);
        assertNull(stopped.error);
        await("IDLE", () -> since(from).contains(VpnState.IDLE));
        // The expected sequence is compared from the first CONNECTING_CREDENTIALS on, so states
        // heard between from and that point do not affect the check.
        assertEquals(Arrays.asList(VpnState.CONNECTING_CREDENTIALS, VpnState.CONNECTING_VPN, VpnState.CONNECTED,
                VpnState.DISCONNECTING, VpnState.IDLE), since(from).subList(since(from).indexOf(VpnState.CONNECTING_CREDENTIALS), since(from).size()));
        // get(0) is the first log under each tag since ShadowLog.clear. The first credentials
        // request must name de, and the first tunnel connect must use an http URL.
        assertTrue(ShadowLog.getLogsForTag("CredentialsSource").get(0).msg.startsWith("Credentials for de"));
        assertTrue(ShadowLog.getLogsForTag("TunnelTransport").get(0).msg.startsWith("Connect to http://"));
    }

    @Test
    public void refusedCredentialsAreReloadedOnceThenTheStartFails() throws Exception {
        ShadowLog.clear();
        // The local server has no server in "zz": it refuses both credentials requests
        assertEquals("SERVER_UNAVAILABLE", start("zz").error.getGprReason());
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("CredentialsSource").forEach(log -> logs.add(log.msg));
        assertEquals(Arrays.asList("Credentials for zz, reason m_ui", "Reload of the credentials for zz"), logs);
        // The last state, read directly rather than through since, must settle at IDLE after the
        // failed start.
        await("IDLE", () -> states.get(states.size() - 1) == VpnState.IDLE);
    }

    @Test
    public void networkChangeWhileConnectedReconnects() throws Exception {
        start();
        // from is taken after the start, so only the states caused by the network change are
        // compared.
        int from = states.size();
        // The device's new default network, as the connectivity service reports it to the VPN service
        service().o.networkCallback.onAvailable(ShadowNetwork.newInstance(7));
        await("reconnected", () -> since(from).contains(VpnState.CONNECTED));
        // The whole sequence must match exactly: the reconnect passes through PAUSED and repeats
        // the credentials step, and no error may reach the listener.
        assertEquals(Arrays.asList(VpnState.DISCONNECTING, VpnState.PAUSED, VpnState.CONNECTING_CREDENTIALS,
                VpnState.CONNECTING_VPN, VpnState.CONNECTED), since(from));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void transportErrorReachesTheErrorListener() throws Exception {
        start();
        // A StatusInfo with reason tunnel is pushed into the service. The listener's first error
        // must carry that reason, and the session must end IDLE.
        service().o.G.D.notifyStatus(new StatusInfo("tunnel", "Tunnel lost", null));
        await("error heard", () -> !errors.isEmpty());
        assertEquals("tunnel", errors.get(0).getGprReason());
        await("IDLE", () -> states.get(states.size() - 1) == VpnState.IDLE);
    }

    @Test
    public void trafficCountersReachTheTrafficListener() throws Exception {
        List<long[]> counters = Collections.synchronizedList(new ArrayList<>());
        // Registered before start, so the first traffic update is caught. Each update is stored as
        // an rx, tx pair.
        f0_2.a((rx, tx) -> counters.add(new long[] {rx, tx}));
        start();
        await("traffic heard", () -> !counters.isEmpty());
        long[] last = counters.get(counters.size() - 1);
        assertTrue(last[0] > 0 && last[1] > 0);
        // The last reported pair must equal the service's counters when read, so counters that
        // moved after the last report fail the test.
        assertEquals(last[0], service().o.G.counters.bytesRx);
        assertEquals(last[1], service().o.G.counters.bytesTx);
    }
}

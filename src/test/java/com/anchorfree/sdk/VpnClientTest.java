/*
 * Drives the VPN library through its static entry points against a LocalServer created in setUp
 * and stopped in tearDown, checking login, the country list, a session with rules and traffic, and
 * failed logins. Each library call gets a Result, which records whichever callback fires.
 * Result.await then idles the Robolectric main looper until that callback has run, so the
 * assertions read the fields only afterwards. Every test builds its client through init, which
 * makes the same sequence of calls each time.
 */
package com.anchorfree.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vpn.async.VpnState;
import app.vpn.fallback.FallbackTransports;
import app.vpn.primary.PrimaryTransport;
import auth.AuthMethod;
import callback.VpnStateListener;
import callbacks.Callback;
import callbacks.CompletableCallback;
import errors.RequestFailedException;
import errors.VpnException;
import response.CountriesResponse;
import response.LoginResponse;
import response.TrafficResponse;
import servers.ServerCountry;
import stubs.LocalServer;

/** The VPN library as the VPN screens call it, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VpnClientTest {
    /**
     * A new LocalServer(0) is created for each test, and tests read its address only from url().
     * The refusal test stops it partway, and tearDown stops it again.
     */
    private LocalServer server;

    /** A callback's outcome. */
    static final class Result<T> implements Callback<T>, CompletableCallback {
        volatile boolean done;
        volatile T value;
        volatile VpnException error;

        @Override public void success(T result) { value = result; done = true; }
        @Override public void failure(VpnException e) { error = e; done = true; }
        @Override public void complete() { done = true; }
        @Override public void error(VpnException e) { error = e; done = true; }

        /**
         * Polls at most 500 times with a 20 ms sleep, about 10 seconds, idling the main looper
         * each round so callbacks posted there run. If done is still false, the assertion fails
         * instead of returning an empty result.
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("callback called", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
        f0_2.d();
    }

    /** As ActivityBaseConnectVPN.initVpnClient: transports, logging level, client of host and carrier. */
    private g0_2 init(String host, String carrier) {
        f0_2.h(new ArrayList<>(Arrays.asList(PrimaryTransport.create(), FallbackTransports.tcp(), FallbackTransports.udp())),
                CompletableCallback.EMPTY);
        l0_2.c().a.c(2);
        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        builder.b.add(host);
        builder.a = carrier;
        f0_2.d();
        return f0_2.f(builder.a());
    }

    private LoginResponse login(g0_2 client) throws InterruptedException {
        Result<LoginResponse> login = new Result<>();
        client.b().a(new AuthMethod("anonymous"), login);
        LoginResponse response = login.await().value;
        // When error is null, the message is empty, which avoids calling getMessage on null while
        // a null response still fails.
        assertNotNull(login.error == null ? "" : login.error.getMessage(), response);
        return response;
    }

    @Test
    public void loginThenCountries() throws Exception {
        g0_2 client = init(server.url(), "local_vpn");
        assertFalse(login(client).getToken().isEmpty());
        Result<Boolean> loggedIn = new Result<>();
        // This asks through f0_2.e() rather than through the client from init, so the test expects
        // the login made on client to be seen there as well.
        f0_2.e().b().d(loggedIn);
        assertEquals(Boolean.TRUE, loggedIn.await().value);

        Result<CountriesResponse> countries = new Result<>();
        f0_2.e().b().g(countries);
        List<String> codes = new ArrayList<>();
        for (ServerCountry country : countries.await().value.getCountries()) {
            codes.add(country.getCountryCode());
        }
        // The codes are compared as an ordered list, so a change in the server's order fails as
        // surely as a missing code.
        assertEquals(Arrays.asList("us", "de", "in", "gb"), codes);
    }

    @Test
    public void startConnectsReadsTrafficStops() throws Exception {
        g0_2 client = init(server.url(), "local_vpn");
        login(client);
        List<VpnState> states = new ArrayList<>();
        f0_2.b(new VpnStateListener() {
            @Override public void onStateChanged(VpnState state) { states.add(state); }
            @Override public void onError(VpnException e) { }
        });

        // As ActivityBaseConfigCallback: a session in the chosen country, hydra first
        SessionConfig.b_2 builder = new SessionConfig.b_2();
        // The reason m_ui is passed again to the stop call at the end. The transport list names
        // hydra first and the fallback names after it.
        builder.d = "m_ui";
        builder.o.addAll(Arrays.asList("hydra", FallbackTransports.tcp().getName(), FallbackTransports.udp().getName()));
        builder.i = "hydra";
        builder.b("de");
        Result<Void> started = new Result<>();
        f0_2.e().a().a(builder.a(), started);
        assertEquals(null, started.await().error);
        // states is filled by the listener registered above, so CONNECTED must already have been
        // heard when the start callback completes. The list's toString is the failure message.
        assertTrue(states.toString(), states.contains(VpnState.CONNECTED));
        Result<VpnState> state = new Result<>();
        f0_2.g(state);
        assertEquals(VpnState.CONNECTED, state.await().value);

        Result<Void> rules = new Result<>();
        // Reuses the builder that started the session, adding one bypass entry for *domain1.com
        // before building it again for updateRules.
        builder.b.add(new q3.a_2.d_2("bypass", q3.a_2.c_2.a().a, Arrays.asList("*domain1.com")));
        f0_2.e().a().updateRules(builder.a(), rules);
        assertEquals(null, rules.await().error);

        Result<TrafficResponse> traffic = new Result<>();
        client.b().c(traffic);
        TrafficResponse remaining = traffic.await().value;
        // Some traffic must already be counted, and remaining must equal limit minus used: a limit
        // of 1000 with 300 used must report 700.
        assertTrue(remaining.getTrafficUsed() > 0);
        assertEquals(remaining.getTrafficLimit() - remaining.getTrafficUsed(), remaining.getTrafficRemaining());

        Result<Void> stopped = new Result<>();
        f0_2.e().a().b("m_ui", stopped);
        assertEquals(null, stopped.await().error);
        // The last state heard must be IDLE, not merely one of them, so any state after IDLE
        // fails.
        assertEquals(VpnState.IDLE, states.get(states.size() - 1));
    }

    @Test
    public void loginFailsForRefusedCarrierAndServerDown() throws Exception {
        Result<LoginResponse> refused = new Result<>();
        init(server.url(), "unknown_carrier").b().a(new AuthMethod("anonymous"), refused);
        // String.valueOf of the error is the failure message, so a null or wrong-type error is
        // printed instead of hidden.
        assertTrue(String.valueOf(refused.await().error), refused.error instanceof PartnerApiException);
        assertEquals("NOT_AUTHORIZED", refused.error.getGprReason());

        // The URL is read before stop, so the second client points at a closed address and must
        // fail as RequestFailedException rather than as a partner refusal.
        String down = server.url();
        server.stop();
        Result<LoginResponse> unreachable = new Result<>();
        init(down, "local_vpn").b().a(new AuthMethod("anonymous"), unreachable);
        assertTrue(String.valueOf(unreachable.await().error), unreachable.error instanceof RequestFailedException);
    }
}

package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vpn.async.VpnState;
import app.vpn.fallback.FallbackTransports;
import app.vpn.primary.PrimaryTransport;
import auth.AuthMethod;
import bolts.CancellationTokenSource;
import bolts.Task;
import callbacks.CompletableCallback;
import stubs.LocalServer;

/** The VPN library's connection test of a running session, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionTestFlowTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
        Robolectric.setupContentProvider(UnifiedSdkInitProvider.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        RuntimeFlowsTest.Result<Void> stopped = new RuntimeFlowsTest.Result<>();
        f0_2.e().a().b("m_ui", stopped);
        stopped.await();
        server.stop();
        f0_2.d();
    }

    /** As the VPN screens: transports, a client of the local server's carrier, logged in, started. */
    private g0_2 connected() throws InterruptedException {
        f0_2.h(new ArrayList<>(Arrays.asList(PrimaryTransport.create(), FallbackTransports.tcp(), FallbackTransports.udp())),
                CompletableCallback.EMPTY);
        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        builder.b.add(server.url());
        builder.a = "local_vpn";
        g0_2 client = f0_2.f(builder.a());
        RuntimeFlowsTest.Result<Object> login = new RuntimeFlowsTest.Result<>();
        client.b().a(new AuthMethod("anonymous"), login);
        login.await();
        SessionConfig.b_2 config = new SessionConfig.b_2();
        config.d = "m_ui";
        config.o.add("hydra");
        config.i = "hydra";
        config.b("de");
        RuntimeFlowsTest.Result<Void> started = new RuntimeFlowsTest.Result<>();
        client.a().a(config.a(), started);
        started.await();
        return client;
    }

    @Test
    public void testSucceedsAgainstTheServerAndFailsWithItDown() throws Exception {
        g0_2 client = connected();
        ConnectionTestResult ok = RuntimeFlowsTest.await(client.a().test(new CancellationTokenSource().getToken()));
        assertTrue(String.valueOf(ok), ok.success);
        assertEquals(VpnState.CONNECTED, ok.state);
        assertEquals("127.0.0.1", ok.connection);
        assertTrue(ok.summary, ok.summary.contains("/"));

        server.stop();
        ConnectionTestResult down = RuntimeFlowsTest.await(client.a().test(new CancellationTokenSource().getToken()));
        assertFalse(String.valueOf(down), down.success);
        assertEquals("ConnectException", down.error);
    }
}

/*
 * Starts a session through the shared helpers in RuntimeFlowsTest and runs the library's
 * connection test twice on the same client. The first run happens with the local server up and
 * expects success; the second happens after the server is stopped and expects failure. tearDown
 * stops the session, then the server, then calls f0_2.d, in that order.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vpn.async.VpnState;
import bolts.CancellationTokenSource;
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
        // The session is stopped before the server goes down, and only once the stop callback has
        // fired.
        RuntimeFlowsTest.Result<Void> stopped = new RuntimeFlowsTest.Result<>();
        f0_2.e().a().b("m_ui", stopped);
        stopped.await();
        server.stop();
        f0_2.d();
    }

    /** As the VPN screens: transports, a client of the local server's carrier, logged in, started. */
    private g0_2 connected() throws InterruptedException {
        g0_2 client = RuntimeFlowsTest.loggedIn(RuntimeFlowsTest.localClient(server), true);
        RuntimeFlowsTest.Result<Void> started = new RuntimeFlowsTest.Result<>();
        client.a().a(RuntimeFlowsTest.session(), started);
        started.await();
        return client;
    }

    @Test
    public void testSucceedsAgainstTheServerAndFailsWithItDown() throws Exception {
        g0_2 client = connected();
        // Each test call gets its own token that is never cancelled; the result reports the state,
        // the connected host and a summary containing a slash.
        ConnectionTestResult ok = RuntimeFlowsTest.await(client.a().test(new CancellationTokenSource().getToken()));
        assertTrue(String.valueOf(ok), ok.success);
        assertEquals(VpnState.CONNECTED, ok.state);
        assertEquals("127.0.0.1", ok.connection);
        assertTrue(ok.summary, ok.summary.contains("/"));

        // Only the server goes down and the session is left running, so the second test meets a
        // refused connection and reports the exception's simple class name as its error.
        server.stop();
        ConnectionTestResult down = RuntimeFlowsTest.await(client.a().test(new CancellationTokenSource().getToken()));
        assertFalse(String.valueOf(down), down.success);
        assertEquals("ConnectException", down.error);
    }
}

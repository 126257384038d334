/*
 * Provides the shared helpers the other VPN flow tests reuse, and tests what the init provider
 * builds and what a session start fetches and downloads. Result turns a library callback into a
 * blocking wait, and await does the same for a bolts Task. localClient, loggedIn and session
 * rebuild the client, login and session of the VPN screens, so callers use them in that order:
 * client and login, then start. Each test here starts a local server and the init provider, and
 * after it stops the server and calls f0_2.d.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.l0_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vpn.fallback.FallbackTransports;
import app.vpn.primary.PrimaryTransport;
import auth.AuthMethod;
import bolts.Task;
import callbacks.Callback;
import callbacks.CompletableCallback;
import errors.VpnException;
import stubs.LocalServer;

/** The VPN library's flows that run at start and around a session, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuntimeFlowsTest {
    private LocalServer server;
    private ClientInfo clientInfo;

    /** A callback's outcome. */
    static final class Result<T> implements Callback<T>, CompletableCallback {
        /**
         * volatile because the callbacks may arrive on threads other than the test thread that
         * polls these fields.
         */
        volatile boolean done;
        volatile VpnException error;

        @Override public void success(T result) { done = true; }
        /**
         * Failures also set done, so await stops at once and fails on the error instead of waiting
         * out its time.
         */
        @Override public void failure(VpnException e) { error = e; done = true; }
        @Override public void complete() { done = true; }
        @Override public void error(VpnException e) { error = e; done = true; }

        Result<T> await() throws InterruptedException {
            // Waits at most 500 rounds of idling the main looper and sleeping 20 ms, about ten
            // seconds, then asserts that a callback came and that it carried no error.
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue("callback called", done);
            assertNull(String.valueOf(error), error);
            return this;
        }
    }

    static <T> T await(Task<T> task) throws InterruptedException {
        // Same bound as Result.await; getResult is read only after asserting that the task
        // completed.
        for (int i = 0; i < 500 && !task.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("task done", task.isCompleted());
        return task.getResult();
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
        Robolectric.setupContentProvider(UnifiedSdkInitProvider.class);
    }

    @After
    public void tearDown() {
        server.stop();
        f0_2.d();
    }

    /** The local server's carrier, as the VPN screens' config names it. */
    static ClientInfo localClient(LocalServer server) {
        ClientInfo.b_2 builder = ClientInfo.newBuilder();
        // The server's url goes into the builder's list and local_vpn is set, the carrier id the
        // tracking and remote-file tests query by.
        builder.b.add(server.url());
        builder.a = "local_vpn";
        return builder.a();
    }

    /** As the VPN screens: transports (unless none), a client of the carrier, logged in. */
    static g0_2 loggedIn(ClientInfo info, boolean transports) throws InterruptedException {
        if (transports) {
            // Transports are registered before the client is made; passing false skips them, which
            // TrackingFlowTest uses to make the start fail.
            f0_2.h(new ArrayList<>(Arrays.asList(PrimaryTransport.create(), FallbackTransports.tcp(),
                    FallbackTransports.udp())), CompletableCallback.EMPTY);
        }
        g0_2 client = f0_2.f(info);
        Result<Object> login = new Result<>();
        // An anonymous login; await fails the test if the login reports an error.
        client.b().a(new AuthMethod("anonymous"), login);
        login.await();
        return client;
    }

    /** The VPN screens' session: reason m_ui, the hydra transport, country de. */
    static SessionConfig session() {
        SessionConfig.b_2 config = new SessionConfig.b_2();
        config.d = "m_ui";
        config.o.add("hydra");
        config.i = "hydra";
        config.b("de");
        return config.a();
    }

    private g0_2 loggedIn() throws InterruptedException {
        clientInfo = localClient(server);
        return loggedIn(clientInfo, true);
    }

    /**
     * Each callback is awaited before the next call, so the stop never races the start.
     */
    private void startAndStop(g0_2 client) throws InterruptedException {
        Result<Void> started = new Result<>();
        client.a().a(session(), started);
        started.await();
        Result<Void> stopped = new Result<>();
        client.a().b("m_ui", stopped);
        stopped.await();
    }

    private String storedConfig() {
        // Reads the stored remote-config body held for this client; clientInfo is set only by
        // loggedIn(), so this must be called after it.
        return RemoteConfigLoader.of(clientInfo).d.b().body;
    }

    @Test
    public void providerBuildsTheParts() {
        m3.DepsRegistry deps = m3.DepsRegistry.getInstance();
        // The registry already holds these parts right after the provider is set up, before any
        // client exists.
        assertNotNull(deps.get(j0_2.class));
        assertNotNull(deps.get(VpnNetworkMonitor.class));
        assertNotNull(deps.get(com.anchorfree.sdk.z_2.class));
        assertTrue(deps.factory(RemoteConfigLoader.class) instanceof RemoteConfigLoaderFactory);
        assertEquals(UnifiedSdkInitProvider.sdk, l0_2.c());
    }

    @Test
    public void startFetchesRemoteConfigThenUsesTheCache() throws Exception {
        g0_2 client = loggedIn();
        startAndStop(client);
        // The fetch counter in the stored body counts server requests: 1 after the first start,
        // still 1 after the second, and 2 once load is called with 0.
        assertTrue(storedConfig(), storedConfig().contains("\"fetch\":1"));
        startAndStop(client);
        assertTrue("within the max age: " + storedConfig(), storedConfig().contains("\"fetch\":1"));
        await(RemoteConfigLoader.of(clientInfo).load(0));
        assertTrue("past the max age: " + storedConfig(), storedConfig().contains("\"fetch\":2"));
    }

    @Test
    public void startDownloadsRemoteFiles() throws Exception {
        startAndStop(loggedIn());
        r3.KeyValueStorage storage = m3.DepsRegistry.getInstance().get(r3.KeyValueStorage.class);
        com.anchorfree.sdk.RemoteFileEntry bpl = new com.anchorfree.sdk.RemoteFileEntry(storage, "local_vpn", "bpl");
        // The bpl file is recorded at version 3 under its version key, and its local copy holds a
        // blocked host name.
        assertEquals("3", storage.getString(bpl.versionKey(), ""));
        String blocked = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(bpl.localPath())), "UTF-8");
        assertTrue(blocked, blocked.contains("tracker.example.com"));
        // the cnl file feeds the CNL repositories the provider combined
        java.util.List<CnlConfig> cnls = m3.DepsRegistry.getInstance().get(VpnNetworkMonitor.class).cnlRepository
                .loadCnls("local_vpn");
        assertEquals("office", cnls.get(0).name);
    }
}

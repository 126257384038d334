/*
 * Checks the library's tracking of a session's events by reading back what the local server
 * received. Both tests log in through RuntimeFlowsTest's helpers. The first starts and stops a
 * session and expects connection_start then connection_end, after which the local store must
 * empty. The second registers no transports so the start fails, and expects one connection_start
 * carrying that failure. received polls the server's events endpoint for the carrier, and
 * storedRows counts the rows still held by the tracking content provider.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.ucr.UCRContentProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.LocalServer;

/** The VPN library's tracking: a session's events are stored, posted to the local server, then deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingFlowTest {
    private LocalServer server;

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

    /** The events the local server holds for the carrier, once it holds count of them. */
    private JsonArray received(int count) throws Exception {
        JsonArray events = new JsonArray();
        // Each round idles the main looper, sleeps 20 ms and reads the whole list again, for at
        // most 500 rounds, about ten seconds. It returns the last list read, which may hold fewer
        // than count events, so callers assert the size.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (InputStreamReader in = new InputStreamReader(
                    new URL(server.url() + "/tracking/events?carrier_id=local_vpn").openStream(), StandardCharsets.UTF_8)) {
                events = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("events");
            }
        }
        return events;
    }

    private static int storedRows() {
        Context context = RuntimeEnvironment.getApplication();
        // A null cursor fails the assert instead of throwing in getCount, and try-with-resources
        // closes the cursor either way.
        try (Cursor cursor = context.getContentResolver().query(UCRContentProvider.b(context), null, null, null, null)) {
            assertNotNull(cursor);
            return cursor.getCount();
        }
    }

    private static String name(JsonArray events, int i) {
        return events.get(i).getAsJsonObject().get("name").getAsString();
    }

    private static JsonObject params(JsonArray events, int i) {
        return events.get(i).getAsJsonObject().getAsJsonObject("params");
    }

    @Test
    public void startThenStopPostsTheSessionEventsAndDeletesThem() throws Exception {
        g0_2 client = RuntimeFlowsTest.loggedIn(RuntimeFlowsTest.localClient(server), true);
        RuntimeFlowsTest.Result<Void> started = new RuntimeFlowsTest.Result<>();
        client.a().a(RuntimeFlowsTest.session(), started);
        started.await();
        RuntimeFlowsTest.Result<Void> stopped = new RuntimeFlowsTest.Result<>();
        client.a().b("m_ui", stopped);
        stopped.await();

        JsonArray events = received(2);
        assertEquals(events.toString(), 2, events.size());
        assertEquals("connection_start", name(events, 0));
        // A successful start is tracked with an empty error string, not a missing field.
        assertEquals("", params(events, 0).get("error").getAsString());
        assertEquals("m_ui", params(events, 0).get("reason").getAsString());
        assertEquals("de", params(events, 0).get("country").getAsString());
        assertTrue(params(events, 0).has("server"));
        assertEquals("connection_end", name(events, 1));
        assertEquals("local_vpn", params(events, 1).get("carrier").getAsString());
        // Local rows are deleted after the events reach the server, so the count is polled for up
        // to 100 rounds of 20 ms, about two seconds, before the final assert.
        for (int i = 0; i < 100 && storedRows() > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals("sent events are deleted locally", 0, storedRows());
    }

    @Test
    public void failedStartTracksItsErrorAndNoSessionEnd() throws Exception {
        g0_2 client = RuntimeFlowsTest.loggedIn(RuntimeFlowsTest.localClient(server), false);
        RuntimeFlowsTest.Result<Void> started = new RuntimeFlowsTest.Result<>();
        client.a().a(RuntimeFlowsTest.session(), started);
        // Polled by hand instead of Result.await, because await asserts that there was no error
        // and this start is meant to fail.
        for (int i = 0; i < 500 && !started.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("the start fails: no transport registered", started.error);

        JsonArray events = received(1);
        assertEquals(events.toString(), 1, events.size());
        assertEquals("connection_start", name(events, 0));
        // The tracked error is the failure's reason string, and an error_message field is present
        // as well.
        assertEquals(started.error.reason, params(events, 0).get("error").getAsString());
        assertTrue(params(events, 0).has("error_message"));
    }
}

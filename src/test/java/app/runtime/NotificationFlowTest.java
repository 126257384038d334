/*
 * Checks that the VPN library posts its ongoing notification when a session start succeeds and
 * removes it on stop, first with the default texts and channel, then with a config stored
 * beforehand. setUp starts the local server and the init provider, binds the notification service
 * by hand, and logs a client in with transports. Each test then starts a session, polls the shadow
 * NotificationManager for the service's notification id, and stops.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.sdk.s_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.LocalServer;

/** The VPN library's connection notification: a start that reaches CONNECTED shows it, a stop removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationFlowTest {
    private LocalServer server;
    private g0_2 client;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(0);
        Robolectric.setupContentProvider(UnifiedSdkInitProvider.class);
        // Robolectric has no system server to make a bound service: hand it the service's binder
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SdkNotificationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SdkNotificationService.class),
                Robolectric.setupService(SdkNotificationService.class).onBind(intent));
        client = RuntimeFlowsTest.loggedIn(RuntimeFlowsTest.localClient(server), true);
    }

    @After
    public void tearDown() {
        // the VPN service outlives the test (and its client's core): stop this core's notifications
        l0_2.c().router.a.stateListeners.remove(l0_2.c().notifications);
        server.stop();
        f0_2.d();
    }

    private Notification startedNotification() throws InterruptedException {
        RuntimeFlowsTest.Result<Void> started = new RuntimeFlowsTest.Result<>();
        client.a().a(RuntimeFlowsTest.session(), started);
        started.await();
        return awaitNotification(true);
    }

    private void stop() throws InterruptedException {
        RuntimeFlowsTest.Result<Void> stopped = new RuntimeFlowsTest.Result<>();
        client.a().b("m_ui", stopped);
        stopped.await();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each time so
     * posted notification work runs. It returns the last value read, whether null or a
     * notification, so a timeout surfaces as a failed assert in the caller.
     */
    private static Notification awaitNotification(boolean shown) throws InterruptedException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            notification = shadowOf(manager).getNotification(SdkNotificationService.NOTIFICATION_ID);
            // Stops as soon as presence matches the wish: true waits for the notification to
            // appear, false waits for it to be gone.
            if ((notification != null) == shown) {
                break;
            }
            Thread.sleep(20);
        }
        return notification;
    }

    @Test
    public void connectedStartShowsTheNotificationAndStopRemovesIt() throws Exception {
        Notification notification = startedNotification();
        assertNotNull("connection notification", notification);
        assertEquals("Number Locator", shadowOf(notification).getContentTitle().toString());
        assertEquals("Connected to VPN", shadowOf(notification).getContentText().toString());
        // Ongoing means the user cannot swipe it away while connected.
        assertTrue(shadowOf(notification).isOngoing());
        // With no stored config the notification uses the library's default channel.
        assertEquals(NotificationConfig.DEFAULT_CHANNEL, notification.getChannelId());

        stop();
        assertNull("removed on stop", awaitNotification(false));
    }

    @Test
    public void storedNotificationConfigIsUsed() throws Exception {
        // The stored config names its own channel and the connected-state texts that the test then
        // expects in place of the defaults.
        NotificationConfig stored = NotificationConfig.newBuilder().channelId("vpn_status")
                .inConnected("Protected", "Your traffic goes through the VPN").build();
        // The config is parcelled, and its bytes are base64-encoded with default flags and written
        // under the extra notification key before the start, so the start that follows picks it
        // up.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(stored, 0);
        ((s_2.b_2) l0_2.c().session.d.b())
                .c("sdk:config:extra:notification", Base64.encodeToString(parcel.marshall(), 0)).a();
        // Recycled only after marshall's bytes have been copied into the encoded string.
        parcel.recycle();

        Notification notification = startedNotification();
        assertNotNull("connection notification", notification);
        assertEquals("Protected", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your traffic goes through the VPN", shadowOf(notification).getContentText().toString());
        assertEquals("vpn_status", notification.getChannelId());
        stop();
    }
}

/*
 * Stand-in for the VPN SDK's connection tracker of the VPN service (the SDK is not served), over
 * the tracker of the SDK's core (l0_2.c().tracking): its tracker name (config.key), the executor
 * its steps run on; prepare() registers the tracker with a transport (the backend's when null) and
 * answers whether analytics are on (AnalyticsFlagLoader), track() tracks one of its events.
 */
package tracking;

import android.os.Bundle;

import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.l0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.runtime.AnalyticsFlagLoader;
import bolts.Task;
import transport.Transport;

public class ConnectionTracker {
    /** The tracker's settings: its name. */
    public static final class Config {
        public final String key;

        public Config(String key) {
            this.key = key;
        }
    }

    public final Config config;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public ConnectionTracker(String key) {
        this.config = new Config(key);
    }

    public Task<Object> prepare(String tracker, Transport transport) {
        e0_2 tracking = l0_2.c().tracking;
        return Task.call(() -> {
            tracking.register(tracker, transport);
            return new AnalyticsFlagLoader(tracking.session).call();
        }, executor);
    }

    public Task<Object> track(String event, Bundle params) {
        return l0_2.c().tracking.track(config.key, event, params);
    }
}

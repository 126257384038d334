/*
 * Returns the repository's cached remote config only while it is younger than maxAge, and null
 * otherwise, so a caller can fall back to a fresh load. The save time is a stored long looked up
 * with the carrier and the "pref:config:remote:time:" prefix, with 0 passed as the default.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import remoteconfig.RemoteConfig;

import java.util.concurrent.Callable;

public final class CachedConfigLoader implements Callable {
    public final RemoteConfigLoader loader;
    public final long maxAge;

    @Override
    public final Object call() {
        RemoteConfigLoader configLoader = loader;
        long maxAge = this.maxAge;
        RemoteConfig cached = configLoader.d.b();
        RemoteConfigRepository repository = configLoader.d;
        com.anchorfree.sdk.v_2 prefs = repository.c;
        String carrier = repository.b;
        long savedAt = prefs.a.a(prefs.a(carrier, "pref:config:remote:time:"), 0L);
        // Only a config saved less than maxAge ago is served from the cache
        if (cached != null && Math.abs(System.currentTimeMillis() - savedAt) < maxAge) {
            RemoteConfigLoader.g.debug(null, "loadConfig carrier: %s got from cache: %s", configLoader.c, cached.toString());
        } else {
            // Reached when nothing is cached or the age check fails. For example, with maxAge
            // 60000 and a save 90000 ms ago, the entry is dropped and null is returned.
            cached = null;
        }
        return cached;
    }

    public CachedConfigLoader(RemoteConfigLoader loader, long maxAge) {
        this.loader = loader;
        this.maxAge = maxAge;
    }
}

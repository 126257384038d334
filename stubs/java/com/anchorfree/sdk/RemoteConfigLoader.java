/*
 * Stand-in for the VPN SDK's remote config loader of one carrier (the SDK is not served):
 * load(maxAge) runs the tree's chain, CachedConfigLoader (the stored config if younger than
 * maxAge), else RemoteConfigFetcher (once logged in, ConfigFetchTask fetches it and ConfigLoadTask2
 * stores it), then ListenerReset. Made from the factory the init provider registers.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import api.RemoteConfigResponse;
import app.runtime.CachedConfigLoader;
import app.runtime.ListenerReset;
import app.runtime.RemoteConfigFetcher;
import app.runtime.RemoteConfigLoaderFactory;
import bolts.Task;

public class RemoteConfigLoader {
    /** How long a fetched config is served from the store. */
    public static final long MAX_AGE = TimeUnit.HOURS.toMillis(1);
    public static final m4.Logger g = new m4.Logger("RemoteConfigLoader");
    /** Told after each load. */
    public static final List<a_2> h = new ArrayList<>();

    public final b_2 b;
    public final String c;
    public final RemoteConfigRepository d;
    public final EventBus e;
    public final Executor f;

    public RemoteConfigLoader(RemoteConfigLoaderFactory deps, e_2 backend, EventBus bus) {
        this.b = new b_2(backend);
        this.c = backend.a.getCarrierId();
        this.d = new RemoteConfigRepository(deps.context, deps.repository, c);
        this.e = bus;
        this.f = deps.sdk.b;
    }

    /** The loader of this client's carrier, or null when no init provider registered the factory. */
    public static RemoteConfigLoader of(ClientInfo clientInfo) {
        Object factory = m3.DepsRegistry.getInstance().factory(RemoteConfigLoader.class);
        l0_2 core = l0_2.c();
        e_2 backend = core.backends.get(clientInfo.getCarrierId());
        if (!(factory instanceof RemoteConfigLoaderFactory) || backend == null) {
            return null;
        }
        return new RemoteConfigLoader((RemoteConfigLoaderFactory) factory, backend, core.bus);
    }

    @SuppressWarnings("unchecked")
    public Task<RemoteConfigResponse> load(long maxAge) {
        return Task.call(new CachedConfigLoader(this, maxAge), f)
                .continueWithTask(new RemoteConfigFetcher(this), f)
                .continueWith(ListenerReset.INSTANCE, f);
    }

    /** A listener of loads. */
    public interface a_2 {
        void a();
    }

    /** The remote files a config names: file name to version. */
    public static final class FilesObject {
        public final JsonObject files;

        public FilesObject(JsonObject files) {
            this.files = files;
        }

        public String getValueForKey(String key) {
            JsonElement value = files.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }
}

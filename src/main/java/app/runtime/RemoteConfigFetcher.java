package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;

import api.RemoteConfigResponse;
import logging.Logger;

public final class RemoteConfigFetcher implements v2.h_2 {
    public final RemoteConfigLoader loader;

    public RemoteConfigFetcher(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object a(v2.j_2 task) {
        Logger log = RemoteConfigLoader.g;
        v2.j_2 next;
        // A null previous result starts a fresh fetch once the source's Boolean callback
        // completes. A present result is passed on through v2.j_2.j.
        if (task.l() == null) {
            com.anchorfree.sdk.b_2 source = loader.b;
            com.anchorfree.sdk.c_2.a_2<Boolean> callback = new com.anchorfree.sdk.c_2.a_2<>();
            source.a.d(callback);
            next = callback.c().g(new ConfigFetchTask(loader, 1), loader.f, null);
        } else {
            next = v2.j_2.j((RemoteConfigResponse) task.l());
        }
        return next;
    }
}

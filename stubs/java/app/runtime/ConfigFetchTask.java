/*
 * Stand-in for the VPN SDK's remote config fetch step (the SDK is not served). It follows the
 * backend's logged-in check: when logged in it fetches the carrier's config (RemoteConfigCall)
 * and hands the outcome to ConfigLoadTask2 kind 0, which stores a good answer or falls back to the
 * stored one; when not, it goes straight to that fallback.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;

import bolts.Continuation;
import bolts.Task;
import tokens.TokenSource;

public final class ConfigFetchTask implements Continuation<Boolean, Task<Object>> {
    public final RemoteConfigLoader loader;

    public ConfigFetchTask(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Task<Object> then(Task<Boolean> loggedIn) {
        com.anchorfree.sdk.e_2 backend = loader.b.a;
        Task<Object> fetch = Boolean.TRUE.equals(loggedIn.getResult())
                ? backend.d.b("remoteConfig", new RemoteConfigCall(backend), ((TokenSource) backend.g).token(),
                        RemoteConfigCall.RAW)
                : Task.forResult(null);
        return fetch.continueWith(new ConfigLoadTask2(loader, 0), loader.f);
    }
}

/*
 * A task step that stamps the shared cache key with the request's key and then loads the session.
 * SessionResult runs on the state's executor, and SessionCallback handles its outcome on the
 * immediate executor.
 */
package app.runtime;

import com.anchorfree.sdk.SdkCacheKey;
import com.anchorfree.sdk.SessionManager;
import com.anchorfree.sdk.TaskProvider;

import java.util.Objects;

import net.sessions.CacheKey;
import net.sessions.SessionCallback;
import net.sessions.SessionResult;
import net.sessions.SessionState;

import request.SessionRequest;
import tasks.Task;

public final class SessionLoader implements TaskProvider.Step {
    public final SessionManager manager;
    public final SessionRequest request;

    public SessionLoader(SessionManager manager, SessionRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final Task create(int n) {
        SessionManager sessionManager = this.manager;
        SessionRequest sessionRequest = this.request;
        SessionState state = (SessionState) sessionManager.state;
        CacheKey cacheKey = state.cacheKey;
        String prefix = sessionRequest.keyPrefix();
        String body = sessionRequest.keyBody();
        String suffix = sessionRequest.keySuffix();
        SdkCacheKey sdkCacheKey = (SdkCacheKey) cacheKey;
        Objects.requireNonNull(sdkCacheKey);
        // The key is prefix + body + suffix; for example "a", "b" and "c" give "abc". It is
        // written into the state's SdkCacheKey, so every holder of that key sees the new value
        // before the load starts.
        String key = sdkCacheKey.key = prefix.concat(body.concat(suffix));
        SdkCacheKey.LOGGER.debug(null, "Will load for %s", key);
        return Task.call(new SessionResult(state, sessionRequest), state.executor).continueWith(new SessionCallback(state, sessionRequest, 0), Task.IMMEDIATE, null);
    }
}

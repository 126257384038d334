/*
 * Callable that writes the SessionConfig JSON to the last-start key and the ClientInfo JSON to the
 * last-start client key through one editor, then calls editor.a(). Unlike the other savers, it
 * does not call sdk.d() afterwards. It returns null.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

public final class SessionConfigSaver implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final SessionConfig sessionConfig;
    public final ClientInfo clientInfo;

    public SessionConfigSaver(com.anchorfree.sdk.j0_2 sdk, SessionConfig sessionConfig, ClientInfo clientInfo) {
        this.sdk = sdk;
        this.sessionConfig = sessionConfig;
        this.clientInfo = clientInfo;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.r_2.a_2 prefs = sdk.d.b();
        String configJson = sdk.e.toJson(sessionConfig);
        com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) prefs;
        editor.c("sdk:config:last-start", configJson);
        editor.c("sdk:config:last-start:client", sdk.e.toJson(clientInfo));
        editor.a();
        return null;
    }
}

package app.runtime;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

public final class SessionStarter implements v2.h_2 {
    public final com.anchorfree.sdk.f_2 sdk;
    public final SessionConfig config;

    @Override
    public final Object a(v2.j_2 task) {
        com.anchorfree.sdk.f_2 starter = sdk;
        SessionConfig sessionConfig = config;
        // These extras are built with null session params, before the session config callable
        // runs.
        Bundle extras = starter.d.e(sessionConfig, null, starter.a, "3.5.0", false);
        com.anchorfree.sdk.j0_2 session = starter.f;
        ClientInfo clientInfo = starter.a;
        // ConnectAndBindTask runs after SessionConfigCallable and receives the extras built above.
        return v2.j_2.a(new SessionConfigCallable(session, sessionConfig, clientInfo), session.b).g(new ConnectAndBindTask(starter, sessionConfig, extras), v2.j_2.i, null);
    }

    public SessionStarter(com.anchorfree.sdk.f_2 sdk, SessionConfig config) {
        this.sdk = sdk;
        this.config = config;
    }
}

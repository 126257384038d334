/*
 * A continuation that begins a VPN session. It builds the extras bundle from the session config
 * with no session params, then runs SessionConfigSaver on the executor session.b. Once that call
 * finishes, whether or not it succeeded, it runs ConnectAndBindTask with the same config and
 * extras. The chained task is returned.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

public final class SessionStarter implements bolts.Continuation {
    public final com.anchorfree.sdk.f_2 sdk;
    public final SessionConfig config;

    @Override
    public final Object then(bolts.Task task) {
        com.anchorfree.sdk.f_2 starter = sdk;
        SessionConfig sessionConfig = config;
        Bundle extras = starter.d.e(sessionConfig, null, starter.a, "3.5.0", false);
        com.anchorfree.sdk.j0_2 session = starter.f;
        ClientInfo clientInfo = starter.a;
        // ConnectAndBindTask runs after SessionConfigSaver and receives the extras built above.
        return bolts.Task.call(new SessionConfigSaver(session, sessionConfig, clientInfo), session.b).continueWithTask(new ConnectAndBindTask(starter, sessionConfig, extras));
    }

    public SessionStarter(com.anchorfree.sdk.f_2 sdk, SessionConfig config) {
        this.sdk = sdk;
        this.config = config;
    }
}

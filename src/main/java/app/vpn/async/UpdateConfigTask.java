/*
 * Continuation that applies a new session config to a live connection. Only when service.o.a
 * reports CONNECTED does it build a request from the stored id, tag, params and extras. It passes
 * that request to service.C.c and reconnectManager.j, then gives the previous task's SessionConfig
 * result to the transport's updateConfig. In any other state it only passes a skip message to
 * service.n_2.a, and it always returns null.
 */
package app.vpn.async;

import android.os.Bundle;

import java.util.Objects;

import connection.ConnectionRequest;
import session.SessionConfig;
import session.SessionParams;
import tasks.Continuation;
import tasks.Task;

public final class UpdateConfigTask implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final String connectionId;
    public final String connectionTag;
    public final SessionParams config;
    public final Bundle extras;

    public UpdateConfigTask(com.anchorfree.vpnsdk.vpnservice.h_2 service, String connectionId, String connectionTag, SessionParams config, Bundle extras) {
        this.service = service;
        this.connectionId = connectionId;
        this.connectionTag = connectionTag;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public final Object then(Task arg) {
        com.anchorfree.vpnsdk.vpnservice.h_2 service = this.service;
        String connectionId = this.connectionId;
        String connectionTag = this.connectionTag;
        SessionParams config = this.config;
        Bundle extras = this.extras;
        // The state is read once, so a change after this line does not alter the branch taken.
        VpnState state = service.o.a();
        service.n_2.a(null, "Update config in " + state);
        if (state == VpnState.CONNECTED) {
            // The same request object goes to both service.C.c and reconnectManager.j.
            ConnectionRequest request = service.C.a(connectionId, connectionTag, config, extras, service.o.d);
            service.C.c(request);
            com.anchorfree.vpnsdk.reconnect.a_2 reconnectManager = service.K;
            // If reconnectManager, the transport or the previous result is null, requireNonNull
            // throws NullPointerException, after the request has already reached service.C.c.
            Objects.requireNonNull(reconnectManager, (String) null);
            reconnectManager.j(request);
            VpnTransportBase transport = service.D;
            Objects.requireNonNull(transport, (String) null);
            // The previous task must produce a SessionConfig; any other type throws
            // ClassCastException.
            SessionConfig newConfig = (SessionConfig) arg.getResult();
            Objects.requireNonNull(newConfig, (String) null);
            transport.updateConfig(newConfig);
        } else {
            service.n_2.a(null, "Update config not in connected. Skip");
        }
        return null;
    }
}

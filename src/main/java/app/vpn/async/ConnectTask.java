/*
 * Task continuation that ignores the previous task and starts a connection through the service,
 * passing on the stored id, tag, params, extras and cancellation token. It then chains
 * ConditionalConnectStep after the task that call returns, giving it the same service, extras and
 * token.
 */
package app.vpn.async;

import android.os.Bundle;

import session.SessionParams;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

public final class ConnectTask implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final String connectionId;
    public final String connectionTag;
    public final SessionParams config;
    public final Bundle extras;
    public final CancellationToken callback;

    public ConnectTask(com.anchorfree.vpnsdk.vpnservice.h_2 service, String connectionId, String connectionTag, SessionParams config, Bundle extras, CancellationToken callback) {
        this.service = service;
        this.connectionId = connectionId;
        this.connectionTag = connectionTag;
        this.config = config;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final Object then(Task unused) {
        com.anchorfree.vpnsdk.vpnservice.h_2 service = this.service;
        String connectionId = this.connectionId;
        String connectionTag = this.connectionTag;
        SessionParams config = this.config;
        Bundle extras = this.extras;
        CancellationToken callback = this.callback;
        // The false flag and service.o.d are passed through unchanged; the value returned is the
        // chained task, so anything waiting on it waits for ConditionalConnectStep and not just
        // the first call.
        return service.v.b(service.u, connectionId, connectionTag, service.o.d, config, extras, false, callback).continueWithTask(new ConditionalConnectStep(service, extras, callback));
    }
}

/*
 * A continuation that asks the VPN to update its rules for a session. It builds the extras bundle
 * from the session config and the previous task's SessionParams, and marks it with
 * "extra:update_rules". It then queues an UpdateRulesCommand on the RemoteVpn to run once bound,
 * passing the country, the reason and a completion object whose c() value is returned.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.sdk.SessionConfig;

import remote.RemoteVpn;
import remote.UpdateRulesCommand;
import session.SessionParams;

import java.util.Objects;

public final class RulesUpdateTask implements bolts.Continuation {
    public final com.anchorfree.sdk.f_2 sdk;
    public final SessionConfig config;

    @Override
    public final Object then(bolts.Task task) {
        com.anchorfree.sdk.f_2 starter = sdk;
        SessionConfig sessionConfig = config;
        Objects.requireNonNull(starter);
        // The preceding task must yield SessionParams, and any other result type fails this cast.
        SessionParams sessionParams = (SessionParams) task.getResult();
        Bundle extras = starter.d.e(sessionConfig, sessionParams, starter.a, "3.5.0", false);
        extras.putBoolean("extra:update_rules", true);
        com.anchorfree.sdk.z_2 router = starter.b;
        String country = sessionConfig.getCountry();
        String reason = sessionConfig.getReason();
        Objects.requireNonNull(router);
        com.anchorfree.sdk.c_2.b_2 completion = new com.anchorfree.sdk.c_2.b_2();
        RemoteVpn remoteVpn = router.a;
        remoteVpn.runWhenBound(new UpdateRulesCommand(remoteVpn, completion, country, reason, extras));
        return completion.c();
    }

    public RulesUpdateTask(com.anchorfree.sdk.f_2 sdk, SessionConfig config) {
        this.sdk = sdk;
        this.config = config;
    }
}

/*
 * A continuation that starts the VPN through the RemoteVpn held by the starter's router. It uses
 * the session config's country, reason and app policy plus the prepared extras bundle, and ignores
 * the previous task's result. It checks the binding first, then runs StartVpnContinuation on the
 * work executor, then passes the outcome to StartResultContinuation on the callback executor along
 * with the completion object. The value of completion.c() is what this continuation returns.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.sdk.SessionConfig;

import remote.RemoteVpn;
import remote.StartResultContinuation;
import remote.StartVpnContinuation;
import vpnconfig.AppPolicy;

import java.util.Objects;

public final class ConnectAndBindTask implements bolts.Continuation {
    public final com.anchorfree.sdk.f_2 sdk;
    public final SessionConfig config;
    public final Bundle bundle;

    @Override
    public final Object then(bolts.Task task) {
        com.anchorfree.sdk.f_2 starter = sdk;
        SessionConfig sessionConfig = config;
        Bundle extras = bundle;
        com.anchorfree.sdk.z_2 router = starter.b;
        String country = sessionConfig.getCountry();
        String reason = sessionConfig.getReason();
        AppPolicy policy = sessionConfig.getAppPolicy();
        Objects.requireNonNull(router);
        com.anchorfree.sdk.c_2.b_2 completion = new com.anchorfree.sdk.c_2.b_2();
        RemoteVpn remoteVpn = router.a;
        remoteVpn.logger.debug(null, "Start vpn and check bound");
        // onSuccessTask skips the start when the bind check fails or is cancelled. continueWith
        // still runs StartResultContinuation in that case, so completion is handed the outcome
        // either way.
        remoteVpn.checkBound().onSuccessTask(new StartVpnContinuation(remoteVpn, country, reason, policy, extras), remoteVpn.workExecutor).continueWith(new StartResultContinuation(remoteVpn, completion), remoteVpn.callbackExecutor);
        return completion.c();
    }

    public ConnectAndBindTask(com.anchorfree.sdk.f_2 sdk, SessionConfig config, Bundle bundle) {
        this.sdk = sdk;
        this.config = config;
        this.bundle = bundle;
    }
}

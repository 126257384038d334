/*
 * Stand-in for the VPN SDK's start request (the SDK is not served): asks the bound service to
 * start a session; the task ends when the service has connected or failed.
 */
package remote;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.c_2;
import vpnconfig.AppPolicy;

public final class StartVpnContinuation implements Continuation<VpnControl, Task<Void>> {
    public final RemoteVpn remoteVpn;
    public final String country;
    public final String reason;
    public final AppPolicy policy;
    public final Bundle extras;

    public StartVpnContinuation(RemoteVpn remoteVpn, String country, String reason, AppPolicy policy, Bundle extras) {
        this.remoteVpn = remoteVpn;
        this.country = country;
        this.reason = reason;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public Task<Void> then(Task<VpnControl> task) {
        c_2.b_2 started = new c_2.b_2();
        remoteVpn.logger.debug(null, "Start vpn in %s, reason %s", country, reason);
        task.getResult().start(country, reason, policy, extras, started);
        return started.c();
    }
}

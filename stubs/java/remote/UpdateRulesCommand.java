/*
 * Stand-in for the VPN SDK's rules update request (the SDK is not served): gives the running
 * session new extras (traffic rules) without a restart.
 */
package remote;

import android.os.Bundle;

import com.anchorfree.sdk.c_2;

import errors.VpnException;

public final class UpdateRulesCommand implements RemoteVpn.Command {
    public final RemoteVpn remoteVpn;
    public final c_2.b_2 completion;
    public final String country;
    public final String reason;
    public final Bundle extras;

    public UpdateRulesCommand(RemoteVpn remoteVpn, c_2.b_2 completion, String country, String reason, Bundle extras) {
        this.remoteVpn = remoteVpn;
        this.completion = completion;
        this.country = country;
        this.reason = reason;
        this.extras = extras;
    }

    @Override
    public void run(VpnControl service) {
        service.updateRules(country, reason, extras, completion);
    }

    @Override
    public void fail(VpnException e) {
        completion.error(e);
    }
}

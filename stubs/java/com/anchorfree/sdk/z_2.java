/*
 * Stand-in for the VPN SDK's router to the VPN service (the SDK is not served): a is the service
 * handle, c() the service's current state.
 */
package com.anchorfree.sdk;

import app.vpn.async.VpnState;
import bolts.Task;
import remote.RemoteVpn;

public class z_2 {
    public final RemoteVpn a;

    public z_2(RemoteVpn remoteVpn) {
        this.a = remoteVpn;
    }

    public Task<VpnState> c() {
        return Task.forResult(a.state());
    }
}

/*
 * Stand-in for the VPN SDK's client instance (the SDK is not served): a() its VPN, b() its backend.
 */
package com.anchorfree.sdk;

public class g0_2 {
    public final f_2 vpn;
    public final e_2 backend;

    public g0_2(f_2 vpn, e_2 backend) {
        this.vpn = vpn;
        this.backend = backend;
    }

    public f_2 a() {
        return vpn;
    }

    public e_2 b() {
        return backend;
    }
}

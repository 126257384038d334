/*
 * Stand-in for the VPN SDK's backend reference of a remote config loader (the SDK is not served):
 * a is the carrier's backend (a.d(callback): whether it is logged in).
 */
package com.anchorfree.sdk;

public class b_2 {
    public final e_2 a;

    public b_2(e_2 backend) {
        this.a = backend;
    }
}

/*
 * Stand-in for the VPN SDK's VPN service core (the SDK is not served): o is its step run when a
 * config load ends (o.a()).
 */
package com.anchorfree.vpnsdk.vpnservice;

public class h_2 {
    public final a_2 o;

    public h_2(a_2 onConfigLoaded) {
        this.o = onConfigLoaded;
    }

    /** A step of the service. */
    public interface a_2 {
        Object a();
    }
}

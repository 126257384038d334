/*
 * Stand-in for the VPN SDK's credentials cache (the SDK is not served): holds its store.
 */
package com.anchorfree.sdk;

public class a0_2 {
    public final r_2 store;

    public a0_2(r_2 store) {
        this.store = store;
    }
}

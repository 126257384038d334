/*
 * Stand-in for the VPN SDK's config tracker (the SDK is not served): holds the config store.
 */
package com.anchorfree.sdk;

public class l_2 {
    public final r_2 store;

    public l_2(r_2 store) {
        this.store = store;
    }
}

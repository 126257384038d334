/*
 * Stand-in for the VPN SDK's remote config prefs (the SDK is not served): the config store (a) and
 * the per-carrier keys, a(carrier, prefix).
 */
package com.anchorfree.sdk;

public class v_2 {
    public final r_2 a;

    public v_2(r_2 store) {
        this.a = store;
    }

    /** The key of a carrier's entry: the prefix, a colon unless it ends with one, the carrier. */
    public String a(String carrier, String prefix) {
        return prefix.endsWith(":") ? prefix + carrier : prefix + ":" + carrier;
    }
}

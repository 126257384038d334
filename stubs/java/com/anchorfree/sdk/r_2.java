/*
 * Stand-in for the VPN SDK's key-value config store (the SDK is not served): d(key, default)
 * reads a string, a(key, default) a number, c(prefix) the keys that start with prefix, b() opens an editor (s_2.b_2 for the shared-preferences store).
 */
package com.anchorfree.sdk;

public interface r_2 {
    /** An open edit of the store. */
    interface a_2 {
    }

    String d(String key, String defaultValue);

    long a(String key, long defaultValue);

    java.util.Set<String> c(String prefix);

    a_2 b();
}

/*
 * Stand-in for the VPN SDK's server session (the SDK is not served), as far as the tree uses it:
 * its builder a_2, whose d is the session's carrier.
 */
package com.anchorfree.sdk;

import app.vpn.async.Carrier;

public class c0_2 {
    public static final class a_2 {
        public Carrier d;
    }
}

/*
 * Stand-in for the VPN SDK's transport fallback settings (the SDK is not served): holds the
 * serializer they are read with.
 */
package com.anchorfree.sdk;

import com.google.gson.Gson;

public class d0_2 {
    public final Gson gson;

    public d0_2(Gson gson) {
        this.gson = gson;
    }
}

/*
 * Stand-in for the VPN SDK's config session under its readable name (the SDK is not served; the
 * same store as j0_2): the shared preferences of the config store and the JSON serializer.
 */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SdkSession {
    public final SharedPreferences prefs;
    public final Gson json;

    public SdkSession(SharedPreferences prefs, Gson json) {
        this.prefs = prefs;
        this.json = json;
    }
}

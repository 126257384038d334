/*
 * Stand-in for the VPN SDK's config store on Android shared preferences (the SDK is not served).
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class s_2 implements r_2 {
    public final SharedPreferences prefs;

    public s_2(Context context) {
        this.prefs = context.getSharedPreferences("com.anchorfree.sdk.config", Context.MODE_PRIVATE);
    }

    @Override
    public String d(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public long a(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public java.util.Set<String> c(String prefix) {
        java.util.Set<String> keys = new java.util.TreeSet<>();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
    public r_2.a_2 b() {
        return new b_2(prefs.edit());
    }

    /** Editor: c(key, value) puts a string, b(key, value) a number, a() applies. */
    public static final class b_2 implements r_2.a_2 {
        public final SharedPreferences.Editor editor;

        public b_2(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public b_2 c(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public b_2 b(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public void a() {
            editor.apply();
        }
    }
}

/*
 * Stand-in for the VPN SDK's file key-value storage (the SDK is not served): the SDK's
 * shared-preferences config store, read with getString, with the app context it keeps files in.
 */
package r3;

import android.content.Context;

public class KeyValueStorage extends com.anchorfree.sdk.s_2 {
    public final Context context;

    public KeyValueStorage(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    /** The stored string, or null. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}

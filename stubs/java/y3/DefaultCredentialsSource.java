/*
 * Stand-in for the VPN SDK's default credentials source (the SDK is not served): holds the
 * credentials cache, the serializer, the remote config prefs and the file storage.
 */
package y3;

import com.google.gson.Gson;

public class DefaultCredentialsSource implements x2.CredentialsSource {
    public final com.anchorfree.sdk.a0_2 cache;
    public final Gson gson;
    public final com.anchorfree.sdk.v_2 prefs;
    public final r3.KeyValueStorage storage;

    public DefaultCredentialsSource(com.anchorfree.sdk.a0_2 cache, Gson gson, com.anchorfree.sdk.v_2 prefs,
            r3.KeyValueStorage storage) {
        this.cache = cache;
        this.gson = gson;
        this.prefs = prefs;
        this.storage = storage;
    }
}

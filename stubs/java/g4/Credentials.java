/*
 * Stand-in for the VPN SDK's credentials helpers (the SDK is not served): the SDK's JSON serializer
 * and the credentials logger.
 */
package g4;

import com.google.gson.Gson;

public final class Credentials {
    public static final m4.Logger LOG = new m4.Logger("Credentials");

    private Credentials() {
    }

    public static Gson gson() {
        return new Gson();
    }
}

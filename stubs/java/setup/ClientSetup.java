/*
 * Stand-in for the VPN SDK's shared HTTP client setup (the SDK is not served). The SDK applies it
 * to every backend client before its own settings; the stand-in backend needs no extra setting,
 * so it leaves the builder as it is.
 */
package setup;

import okhttp3.OkHttpClient;

public final class ClientSetup {
    private ClientSetup() {
    }

    public static void apply(OkHttpClient.Builder builder) {
    }
}

/*
 * Provides a shared customizer whose customize call reads Defaults.MODE and leaves the OkHttp
 * builder unchanged.
 */
package network;

import okhttp3.OkHttpClient;

public final class NoOpCustomizer implements OkHttpNetwork.ClientCustomizer {

    public static final NoOpCustomizer INSTANCE = new NoOpCustomizer();

    @Override
    public final void customize(OkHttpClient.Builder b) {
        int mode = Defaults.MODE;
    }
}

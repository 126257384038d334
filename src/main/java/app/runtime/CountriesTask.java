/*
 * Continuation that ignores its input and starts a "countries" call through sdk.d.b, passing a
 * CountriesCall, the token from sdk.g and sdk.j(). The outcome reaches the callback through the
 * continuation built by c_2.a, which runs on sdk.h.
 */
package app.runtime;

import api.CountriesQuery;
import callbacks.Callback;
import tokens.TokenSource;

public final class CountriesTask implements bolts.Continuation {
    public final com.anchorfree.sdk.e_2 sdk;
    public final CountriesQuery countryStore;
    public final Callback callback;

    public CountriesTask(com.anchorfree.sdk.e_2 sdk, CountriesQuery countryStore, Callback callback) {
        this.sdk = sdk;
        this.countryStore = countryStore;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task task) {
        return sdk.d.b("countries", new CountriesCall(sdk, countryStore), ((TokenSource) sdk.g).token(), sdk.j())
                .continueWith(com.anchorfree.sdk.c_2.a(callback), sdk.h);
    }
}

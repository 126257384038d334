/*
 * Rebuilds, when called, a SessionConfig by passing the string that sdk.d.d returns for the
 * last-start key, called with an empty-string second argument, to sdk.e.fromJson.
 */
package app.runtime;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.j0_2;

import java.util.concurrent.Callable;

public final class SessionConfigLoader implements Callable {

    public final j0_2 sdk;

    @Override
    public final Object call() {
        j0_2 sdk = this.sdk;
        String json = sdk.d.d("sdk:config:last-start", "");
        return sdk.e.fromJson(json, SessionConfig.class);
    }

    public SessionConfigLoader(j0_2 sdk) {
        this.sdk = sdk;
    }

}

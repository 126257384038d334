/*
 * Rebuilds, when called, a ClientInfo by passing the string that sdk.d.d returns for the
 * last-start client key, called with an empty-string second argument, to sdk.e.fromJson.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.j0_2;

import java.util.concurrent.Callable;

public final class ClientInfoLoader implements Callable {

    public final j0_2 sdk;

    @Override
    public final Object call() {
        j0_2 sdk = this.sdk;
        return sdk.e.fromJson(sdk.d.d("sdk:config:last-start:client", ""), ClientInfo.class);
    }

    public ClientInfoLoader(j0_2 sdk) {
        this.sdk = sdk;
    }

}

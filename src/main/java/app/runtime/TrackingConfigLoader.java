/*
 * Returns, when called, whatever sdk.d.d yields for the tracking key, called with an empty string
 * as its second argument.
 */
package app.runtime;

import com.anchorfree.sdk.j0_2;

import java.util.concurrent.Callable;

public final class TrackingConfigLoader implements Callable {

    public final j0_2 sdk;

    @Override
    public final Object call() {
        return this.sdk.d.d("sdk:config:extra:tracking", "");
    }

    public TrackingConfigLoader(j0_2 sdk) {
        this.sdk = sdk;
    }
}

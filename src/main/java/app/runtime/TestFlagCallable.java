/*
 * Reports whether the long stored under "sdk:config:extra:test" equals 1, with 0 passed as the
 * default to the read.
 */
package app.runtime;

import java.util.concurrent.Callable;

public final class TestFlagCallable implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;

    @Override
    public final Object call() {
        return sdk.d.a("sdk:config:extra:test", 0L) == 1;
    }

    public TestFlagCallable(com.anchorfree.sdk.j0_2 sdk) {
        this.sdk = sdk;
    }
}

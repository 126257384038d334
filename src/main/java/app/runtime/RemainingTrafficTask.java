/*
 * Continuation that ignores its input and starts a "remainingTraffic" call through sdk.d.b. It
 * passes a RemainingTrafficCall, the token from sdk.g and sdk.j(). The result goes to the callback
 * through c_2.a on sdk.h.
 */
package app.runtime;

import callbacks.Callback;
import tokens.TokenSource;

public final class RemainingTrafficTask implements bolts.Continuation {
    public final com.anchorfree.sdk.e_2 sdk;
    public final Callback callback;

    public RemainingTrafficTask(com.anchorfree.sdk.e_2 sdk, Callback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task task) {
        return sdk.d.b("remainingTraffic", new RemainingTrafficCall(sdk), ((TokenSource) sdk.g).token(), sdk.j())
                .continueWith(com.anchorfree.sdk.c_2.a(callback), sdk.h);
    }
}

/*
 * Continuation that ignores its input and starts a "credentials" call through sdk.d.b, passing a
 * CredentialsCall and the token from sdk.g. A b0_2.a_2 built from CredentialsMapper and sdk.i goes
 * in as the last argument. No callback is chained here.
 */
package app.runtime;

import api.SessionRequest;
import tokens.TokenSource;

public final class CredentialsTask implements bolts.Continuation {
    public final com.anchorfree.sdk.e_2 sdk;
    public final SessionRequest store;

    public CredentialsTask(com.anchorfree.sdk.e_2 sdk, SessionRequest store) {
        this.sdk = sdk;
        this.store = store;
    }

    @Override
    public final Object then(bolts.Task task) {
        return sdk.d.b("credentials", new CredentialsCall(sdk, store), ((TokenSource) sdk.g).token(),
                new com.anchorfree.sdk.b0_2.a_2(CredentialsMapper.INSTANCE, sdk.i));
    }
}

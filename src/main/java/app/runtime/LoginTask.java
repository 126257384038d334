/*
 * Continuation that ignores its input and starts a "login" call through sdk.d.b. It passes a
 * LoginCall carrying the auth method and extras, the token from sdk.g and LoginMapper. The outcome
 * reaches the callback through the continuation from c_2.a, which runs on sdk.h.
 */
package app.runtime;

import android.os.Bundle;

import auth.AuthMethod;
import callbacks.Callback;
import tokens.TokenSource;

public final class LoginTask implements bolts.Continuation {
    public final com.anchorfree.sdk.e_2 sdk;
    public final AuthMethod store;
    public final Bundle extras;
    public final Callback callback;

    public LoginTask(com.anchorfree.sdk.e_2 sdk, AuthMethod store, Bundle extras, Callback callback) {
        this.sdk = sdk;
        this.store = store;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task task) {
        return sdk.d.b("login", new LoginCall(sdk, store, extras), ((TokenSource) sdk.g).token(), LoginMapper.INSTANCE)
                .continueWith(com.anchorfree.sdk.c_2.a(callback), sdk.h);
    }
}

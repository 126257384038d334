/*
 * A chain step that runs the session flow on the context's SessionState. It first calls a
 * StateCallable, then chains a LoginContinuation with the login data and extras, then an
 * ErrorContinuation. Both continuations run on the state's own executor.
 */
package app.runtime;

import android.os.Bundle;

import auth.LoginData;

import backend.ErrorContinuation;
import backend.LoginContinuation;
import backend.SessionState;
import backend.StateCallable;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;

import java.util.Objects;

import tasks.Task;

public final class ServiceChainFunction implements b0_2.c_2 {

    public final e_2 component;
    public final LoginData loginArgs;
    public final Bundle extras;

    @Override
    public final Task a(int i) {
        e_2 component = this.component;
        LoginData loginArgs = this.loginArgs;
        Bundle extras = this.extras;
        SessionState state = (SessionState) component.f;
        // A missing SessionState fails fast here, before any task is started.
        Objects.requireNonNull(state);
        return Task.call(new StateCallable(state, 0))
                .chainTask(new LoginContinuation(state, loginArgs, extras, 0), state.executor, null)
                .chain(new ErrorContinuation(state, 0), state.executor, null);
    }

    public ServiceChainFunction(e_2 sessionContext, LoginData loginData, Bundle bundle) {
        this.component = sessionContext;
        this.loginArgs = loginData;
        this.extras = bundle;
    }

}

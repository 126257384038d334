/*
 * A continuation with two behaviours chosen by kind, where the types of first and second depend on
 * that kind. Kind 0 writes a LoginData's token and type under keys suffixed with the session's
 * carrier id, then calls a() on the editor. Any other kind passes the source, the request and the
 * task to HydraCredentialsSource.j and returns its value.
 */
package app.runtime;

import auth.LoginData;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.sdk.s_2;

import tasks.Continuation;
import tasks.Task;

public final class HydraCredentialsFunction implements Continuation {

    public final int kind;
    public final Object first;
    public final Object second;

    public HydraCredentialsFunction(Object object, Object object2, int pos) {
        this.kind = pos;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object then(final Task s) {
        switch (this.kind) {
            case 0: {
                // Stores the login token and type for the current carrier.
                e_2 sessionContext = (e_2) this.first;
                LoginData loginData = (LoginData) this.second;
                r_2.a_2 configEditor = sessionContext.c.b();
                // Keys take the form name:carrierId. For example, carrier id "abc" gives
                // "hydra_login_token:abc", so each carrier keeps its own token and type.
                String format = String.format("%s:%s", "hydra_login_token", sessionContext.a.getCarrierId());
                String token = loginData.token;
                s_2.b_2 configStorageEditor = (s_2.b_2) configEditor;
                configStorageEditor.c(format, token);
                configStorageEditor.c(String.format("%s:%s", "hydra_login_type", sessionContext.a.getCarrierId()), loginData.type);
                // a() is called once, after both values have been written through the same editor.
                configStorageEditor.a();
                return null;
            }
            default: {
                return HydraCredentialsSource.j((HydraCredentialsSource) this.first, (CredentialsRequest) this.second, s);
            }
        }
    }
}

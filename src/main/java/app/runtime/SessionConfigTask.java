/*
 * Continuation that applies a SessionConfig produced by the preceding task. When one is present,
 * it requests the session params through a callback adapter, chains SessionConfigApplyTask on
 * them, and delivers the outcome to EmptyCallback on sdk.e. It returns null at once without
 * waiting; a null config does nothing.
 */
package app.runtime;

import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

public final class SessionConfigTask implements v2.h_2 {
    public final com.anchorfree.sdk.f_2 sdk;

    @Override
    public final Object a(v2.j_2 it) {
        final com.anchorfree.sdk.f_2 sdk = this.sdk;
        Objects.requireNonNull(sdk);
        SessionConfig sessionConfig = (SessionConfig) it.l();
        if (sessionConfig != null) {
            z3.EmptyCallback emptyCallback = z3.EmptyCallback.INSTANCE;
            com.anchorfree.sdk.b_2 paramsSource = sdk.c;
            Objects.requireNonNull(paramsSource);
            com.anchorfree.sdk.c_2.a_2<e3.SessionParams> callback = new com.anchorfree.sdk.c_2.a_2<>();
            paramsSource.a.e(callback);
            callback.c().q(new SessionConfigApplyTask(sdk, sessionConfig), v2.j_2.i, null).e(
                    com.anchorfree.sdk.c_2.b(emptyCallback), sdk.e, null);
        }
        return null;
    }

    public SessionConfigTask(com.anchorfree.sdk.f_2 sdk) {
        this.sdk = sdk;
    }
}

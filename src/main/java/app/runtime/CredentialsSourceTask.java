/*
 * Continuation that passes the callback and task to HydraCredentialsSource.f when sourceType is 0,
 * and to CaketubeCredentialsSource.a for any other value. It returns whatever that call returns.
 */
package app.runtime;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.northghost.caketube.CaketubeCredentialsSource;

import callbacks.Callback;

public final class CredentialsSourceTask implements v2.h_2 {
    public final int sourceType;
    public final Callback callback;

    public CredentialsSourceTask(Callback callback, int sourceType) {
        this.sourceType = sourceType;
        this.callback = callback;
    }

    @Override
    public final Object a(v2.j_2 task) {
        switch (sourceType) {
            case 0: return HydraCredentialsSource.f(callback, task);
            default: return CaketubeCredentialsSource.a(callback, task);
        }
    }
}

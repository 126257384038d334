/*
 * Callable that turns the transport list into a string with toJson and hands it to an editor under
 * the key that ConfigResetTask kind 0 reads. It then calls a() on that editor and d() on the
 * manager.
 */
package app.runtime;

import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.s_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransportsSaveTask implements Callable {
    public final j0_2 manager;
    public final List transports;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        j0_2 sdkSession = this.manager;
        List list = this.transports;
        String serialized = sdkSession.e.toJson(list);
        s_2.b_2 editor = (s_2.b_2) sdkSession.d.b();
        editor.c("sdk:config:extra:transports", serialized);
        editor.a();
        sdkSession.d();
        return null;
    }

    public TransportsSaveTask(j0_2 sdkSession, List list) {
        this.manager = sdkSession;
        this.transports = list;
    }
}

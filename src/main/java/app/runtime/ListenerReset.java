/*
 * Shared continuation that calls a() on every listener in RemoteConfigLoader.h and then passes the
 * incoming task's RemoteConfigResponse through unchanged.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.ArrayList;

import api.RemoteConfigResponse;
import logging.Logger;

public final class ListenerReset implements bolts.Continuation {
    public static final ListenerReset INSTANCE = new ListenerReset();

    @Override
    public final Object then(bolts.Task task) {
        Logger log = RemoteConfigLoader.g;
        // Iterates under the RemoteConfigLoader class lock, so no other code synchronized on that
        // class runs during the loop.
        synchronized (RemoteConfigLoader.class) {
            for (RemoteConfigLoader.a_2 listener : (ArrayList<RemoteConfigLoader.a_2>) (ArrayList) RemoteConfigLoader.h) {
                listener.a();
            }
        }
        return (RemoteConfigResponse) task.getResult();
    }
}

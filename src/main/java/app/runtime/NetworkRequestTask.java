package app.runtime;

import java.util.Map;
import java.util.Objects;

import callbacks.Callback;
import network.NetworkLayer;

/**
 * Sends the stored request through getRequest on the NetworkLayer taken from task.l().
 */
public final class NetworkRequestTask implements v2.h_2 {
    public final Map params;
    public final String path;
    public final String sessionId;
    public final Callback callback;

    @Override // v2.h_2
    public final Object a(v2.j_2 task) {
        String str = this.sessionId;
        String str2 = this.path;
        Map map = this.params;
        Callback requestCallback = this.callback;
        NetworkLayer networkLayer = (NetworkLayer) task.l();
        // Throws NullPointerException if task.l() gave no layer, so the request is never sent.
        Objects.requireNonNull(networkLayer);
        networkLayer.getRequest(str, str2, map, requestCallback);
        return null;
    }

    public NetworkRequestTask(String str, String str2, Map map, Callback callback) {
        this.sessionId = str;
        this.path = str2;
        this.params = map;
        this.callback = callback;
    }
}

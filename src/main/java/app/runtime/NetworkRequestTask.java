package app.runtime;

import java.util.Map;
import java.util.Objects;

import callback.ResponseCallback;
import network.NetworkLayer;

/**
 * Sends the stored request through get on the NetworkLayer taken from task.getResult().
 */
public final class NetworkRequestTask implements bolts.Continuation {
    public final Map params;
    public final String path;
    public final String sessionId;
    public final ResponseCallback callback;

    @Override // bolts.Continuation
    public final Object then(bolts.Task task) {
        String str = this.sessionId;
        String str2 = this.path;
        Map map = this.params;
        ResponseCallback requestCallback = this.callback;
        NetworkLayer networkLayer = (NetworkLayer) task.getResult();
        // Throws NullPointerException if task.getResult() gave no layer, so the request is never sent.
        Objects.requireNonNull(networkLayer);
        networkLayer.get(str, str2, map, requestCallback);
        return null;
    }

    public NetworkRequestTask(String str, String str2, Map map, ResponseCallback callback) {
        this.sessionId = str;
        this.path = str2;
        this.params = map;
        this.callback = callback;
    }
}

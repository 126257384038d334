/*
 * Stand-in for the VPN SDK's POST step (the SDK is not served), the twin of NetworkRequestTask:
 * sends the stored form through post on the NetworkLayer taken from task.getResult().
 */
package app.runtime;

import java.util.Map;
import java.util.Objects;

import bolts.Continuation;
import bolts.Task;
import callback.ResponseCallback;
import network.NetworkLayer;

public final class NetworkPostTask implements Continuation<NetworkLayer, Void> {
    public final String baseUrl;
    public final String path;
    public final Map<String, String> params;
    public final ResponseCallback callback;

    public NetworkPostTask(String baseUrl, String path, Map<String, String> params, ResponseCallback callback) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Void then(Task<NetworkLayer> task) {
        NetworkLayer networkLayer = task.getResult();
        Objects.requireNonNull(networkLayer);
        networkLayer.post(baseUrl, path, params, callback);
        return null;
    }
}

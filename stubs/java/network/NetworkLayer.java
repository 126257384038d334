/*
 * Stand-in for the VPN SDK's HTTP layer interface (the SDK is not served), as the in-tree
 * OkHttpNetwork implements it: a GET with query parameters, a form POST, and a reset.
 */
package network;

import java.util.Map;

import callback.ResponseCallback;
import response.HttpResponse;

public interface NetworkLayer {
    void get(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback);

    void post(String baseUrl, String path, Map<String, String> params, ResponseCallback<HttpResponse> callback);

    void reset();
}

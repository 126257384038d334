/*
 * Stand-in for the VPN SDK's credentials request (the SDK is not served): a form POST of the
 * session token, country and transport to the backend's credentials route.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import api.SessionRequest;
import callback.ResponseCallback;
import network.NetworkLayer;
import response.HttpResponse;

public final class CredentialsCall implements PartnerApiCaller.Call {
    public final com.anchorfree.sdk.e_2 sdk;
    public final SessionRequest request;

    public CredentialsCall(com.anchorfree.sdk.e_2 sdk, SessionRequest request) {
        this.sdk = sdk;
        this.request = request;
    }

    @Override
    public Class<?> type() {
        return JsonObject.class;
    }

    @Override
    public void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("country", request.country);
        params.put("type", request.type);
        network.post(baseUrl, "vpn/credentials", params, callback);
    }
}

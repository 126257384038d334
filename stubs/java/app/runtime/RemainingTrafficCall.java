/*
 * Stand-in for the VPN SDK's remaining-traffic request (the SDK is not served): a GET of the
 * backend's traffic route with the session token.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;

import java.util.HashMap;
import java.util.Map;

import callback.ResponseCallback;
import network.NetworkLayer;
import response.HttpResponse;
import response.TrafficResponse;

public final class RemainingTrafficCall implements PartnerApiCaller.Call {
    public final com.anchorfree.sdk.e_2 sdk;

    public RemainingTrafficCall(com.anchorfree.sdk.e_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public Class<?> type() {
        return TrafficResponse.class;
    }

    @Override
    public void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        network.get(baseUrl, "vpn/traffic", params, callback);
    }
}

/*
 * Stand-in for the VPN SDK's remote config request (the SDK is not served): a GET of the backend's
 * config route with the session token and the carrier; the answer is kept as it came, with its
 * status (RAW).
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;

import java.util.HashMap;
import java.util.Map;

import api.RemoteConfigResponse;
import callback.ResponseCallback;
import network.NetworkLayer;
import response.HttpResponse;

public final class RemoteConfigCall implements PartnerApiCaller.Call {
    public static final PartnerApiCaller.Mapper RAW = (type, input) ->
            new RemoteConfigResponse(((HttpResponse) input).body, ((HttpResponse) input).code);

    public final com.anchorfree.sdk.e_2 sdk;

    public RemoteConfigCall(com.anchorfree.sdk.e_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public Class<?> type() {
        return RemoteConfigResponse.class;
    }

    @Override
    public void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("carrier_id", sdk.a.getCarrierId());
        network.get(baseUrl, "vpn/config", params, callback);
    }
}

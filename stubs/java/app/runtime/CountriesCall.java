/*
 * Stand-in for the VPN SDK's countries request (the SDK is not served): a GET of the backend's
 * countries route with the session token and the transport asked for.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;

import java.util.HashMap;
import java.util.Map;

import api.CountriesQuery;
import callback.ResponseCallback;
import network.NetworkLayer;
import response.CountriesResponse;
import response.HttpResponse;

public final class CountriesCall implements PartnerApiCaller.Call {
    public final com.anchorfree.sdk.e_2 sdk;
    public final CountriesQuery query;

    public CountriesCall(com.anchorfree.sdk.e_2 sdk, CountriesQuery query) {
        this.sdk = sdk;
        this.query = query;
    }

    @Override
    public Class<?> type() {
        return CountriesResponse.class;
    }

    @Override
    public void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("type", query.type);
        network.get(baseUrl, "vpn/countries", params, callback);
    }
}

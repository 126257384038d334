/*
 * Stand-in for the VPN SDK's login request (the SDK is not served): a form POST of the carrier and
 * the login method (plus any extra strings) to the backend's login route.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.sdk.PartnerApiCaller;

import java.util.HashMap;
import java.util.Map;

import auth.AuthMethod;
import callback.ResponseCallback;
import network.NetworkLayer;
import response.HttpResponse;
import response.LoginResponse;

public final class LoginCall implements PartnerApiCaller.Call {
    public final com.anchorfree.sdk.e_2 sdk;
    public final AuthMethod method;
    public final Bundle extras;

    public LoginCall(com.anchorfree.sdk.e_2 sdk, AuthMethod method, Bundle extras) {
        this.sdk = sdk;
        this.method = method;
        this.extras = extras;
    }

    @Override
    public Class<?> type() {
        return LoginResponse.class;
    }

    @Override
    public void run(NetworkLayer network, String baseUrl, String token, ResponseCallback<HttpResponse> callback) {
        Map<String, String> params = new HashMap<>();
        for (String key : extras.keySet()) {
            params.put(key, String.valueOf(extras.get(key)));
        }
        params.put("carrier_id", sdk.a.getCarrierId());
        params.put("login_type", method.type);
        params.put("login_token", method.token);
        network.post(baseUrl, "vpn/login", params, callback);
    }
}

/*
 * Stand-in for the VPN SDK's login answer mapper (the SDK is not served): the JSON answer as a
 * LoginResponse, which must carry an access token.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import response.LoginResponse;

public final class LoginMapper implements PartnerApiCaller.Mapper {
    public static final LoginMapper INSTANCE = new LoginMapper();

    @Override
    public Object map(Class<?> type, Object input) throws Exception {
        LoginResponse response = (LoginResponse) PartnerApiCaller.JSON.map(LoginResponse.class, input);
        if (response.getToken() == null || response.getToken().isEmpty()) {
            throw new PartnerApiException("PARSE_EXCEPTION", "login answer without access token");
        }
        return response;
    }
}

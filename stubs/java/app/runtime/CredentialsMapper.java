/*
 * Stand-in for the VPN SDK's credentials mapper (the SDK is not served): the backend's
 * credentials answer as VpnCredentials; an answer missing a field is PARSE_EXCEPTION.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.JsonObject;

import creds.VpnCredentials;

public final class CredentialsMapper implements PartnerApiCaller.Mapper {
    public static final CredentialsMapper INSTANCE = new CredentialsMapper();

    @Override
    public Object map(Class<?> type, Object input) throws Exception {
        JsonObject body = (JsonObject) input;
        for (String field : new String[]{"country", "server", "username", "password"}) {
            if (!body.has(field)) {
                throw new PartnerApiException("PARSE_EXCEPTION", "credentials without " + field);
            }
        }
        return new VpnCredentials(body.get("country").getAsString(), body.get("server").getAsString(),
                body.get("username").getAsString(), body.get("password").getAsString());
    }
}

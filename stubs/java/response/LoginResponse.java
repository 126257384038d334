/*
 * Stand-in for the VPN SDK's login answer (the SDK is not served): the session's access token.
 */
package response;

public class LoginResponse {
    public String access_token;

    public String getToken() {
        return access_token;
    }
}

/*
 * Stand-in for the VPN SDK's login method (the SDK is not served): "anonymous", or a named
 * provider with its token.
 */
package auth;

public class AuthMethod {
    public final String type;
    public final String token;

    public AuthMethod(String type) {
        this(type, "");
    }

    public AuthMethod(String type, String token) {
        this.type = type;
        this.token = token;
    }
}

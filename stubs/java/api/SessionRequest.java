/*
 * Stand-in for the VPN SDK's credentials request (the SDK is not served): the country and the
 * transport a session needs credentials for.
 */
package api;

public class SessionRequest {
    public final String country;
    public final String type;

    public SessionRequest(String country, String type) {
        this.country = country;
        this.type = type;
    }
}

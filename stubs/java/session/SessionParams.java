/*
 * Stand-in for the VPN SDK's running-session parameters (the SDK is not served): the country and
 * tunnel server of the session the VPN service runs.
 */
package session;

public class SessionParams {
    public final String country;
    public final String server;

    public SessionParams(String country, String server) {
        this.country = country;
        this.server = server;
    }
}

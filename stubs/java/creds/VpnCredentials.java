/*
 * Stand-in for the VPN SDK's connection credentials (the SDK is not served): the country, the
 * tunnel server to connect to, and the user and password it accepts.
 */
package creds;

public class VpnCredentials {
    public final String country;
    public final String server;
    public final String username;
    public final String password;

    public VpnCredentials(String country, String server, String username, String password) {
        this.country = country;
        this.server = server;
        this.username = username;
        this.password = password;
    }
}

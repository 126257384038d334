/*
 * Stand-in for the VPN SDK's network endpoint (the SDK is not served): one entry of a transport's
 * connection log (VpnTransportBase.getLog), a host and port the tunnel used.
 */
package d4;

public class f_2 {
    public final String host;
    public final int port;

    public f_2(String host, int port) {
        this.host = host;
        this.port = port;
    }
}

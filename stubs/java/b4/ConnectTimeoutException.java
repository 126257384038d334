/*
 * Stand-in for the VPN SDK's connect timeout failure (the SDK is not served): the transport did not
 * report connected within the session's connection timeout.
 */
package b4;

import errors.VpnException;

public class ConnectTimeoutException extends VpnException {
    public ConnectTimeoutException(long seconds) {
        super("connection_timeout", "Transport did not connect in " + seconds + " s", null);
    }
}

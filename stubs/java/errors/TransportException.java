/*
 * Stand-in for the VPN SDK's transport failure (the SDK is not served): a transport could not
 * start its tunnel.
 */
package errors;

public class TransportException extends VpnException {
    public TransportException(String message, Throwable cause) {
        super("transport", message, cause);
    }
}

/*
 * Stand-in for the VPN SDK's network exception (the SDK is not served): an HTTP exchange that
 * gave no usable answer.
 */
package errors;

public class NetworkException extends VpnException {
    /** The reason code every network failure carries. */
    public static final int code = -1;

    public NetworkException(Throwable cause) {
        super("network", String.valueOf(cause), cause);
    }
}

/*
 * Stand-in for the VPN SDK's transport status report (the SDK is not served): a transport tells its
 * listeners that the tunnel failed, with the reason.
 */
package errors;

public class StatusInfo extends VpnException {
    public StatusInfo(String reason, String message, Throwable cause) {
        super(reason, message, cause);
    }
}

/*
 * Stand-in for the VPN SDK's base exception (the SDK is not served). Every failure that reaches a
 * callback is one of these; the reason is a short machine-readable code.
 */
package errors;

public class VpnException extends Exception {
    public final String reason;

    public VpnException(String reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public VpnException(Throwable cause) {
        this("unknown", String.valueOf(cause), cause);
    }

    public String getGprReason() {
        return reason;
    }

    /** The name a report gives this failure: its reason code. */
    public String toTrackerName() {
        return reason;
    }

    /** Any throwable as a VpnException: a VpnException as is, anything else wrapped. */
    public static VpnException cast(Throwable th) {
        return th instanceof VpnException ? (VpnException) th : new VpnException(th);
    }

    /** Strips plain VpnException wrappers whose cause is itself a VpnException. */
    public static VpnException unWrap(VpnException e) {
        while (e.getClass() == VpnException.class && e.getCause() instanceof VpnException) {
            e = (VpnException) e.getCause();
        }
        return e;
    }

    /** A failure named by its reason code only. */
    public static VpnException fromReason(String reason) {
        return new VpnException(reason, reason, null);
    }

    public static VpnException withMessage(String message) {
        return new VpnException("unknown", message, null);
    }

    /** A start that a stop cancelled before it connected. */
    public static VpnException vpnConnectCanceled() {
        return new VpnException("connection_cancelled", "VPN start cancelled", null);
    }
}

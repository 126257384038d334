/*
 * Stand-in for the VPN SDK's exception helper (the SDK is not served): cast turns any throwable into
 * the SDK's VpnException.
 */
package errors;

public final class SdkException {
    private SdkException() {
    }

    public static VpnException cast(Throwable th) {
        return ExceptionUtils.cast(th);
    }
}

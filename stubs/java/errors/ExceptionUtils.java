/*
 * Stand-in for the VPN SDK's exception helpers (the SDK is not served): cast turns any throwable
 * into the SDK's VpnException (unwrapping execution wrappers); handleTrackingException puts a
 * start's failure (its reason and message) into tracking params.
 */
package errors;

import errorutil.ErrorConverter;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static VpnException cast(Throwable th) {
        return ErrorConverter.convert(th);
    }

    /** The failure to track, with its reason as error and its message as error_message; null for none. */
    public static VpnException handleTrackingException(Throwable th, android.os.Bundle params) {
        if (th == null) {
            return null;
        }
        VpnException error = cast(th);
        params.putString("error", error.reason);
        params.putString("error_message", String.valueOf(error.getMessage()));
        return error;
    }
}

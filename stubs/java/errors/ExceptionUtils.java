/*
 * Stand-in for the VPN SDK's exception helpers (the SDK is not served): cast turns any throwable
 * into the SDK's VpnException (unwrapping execution wrappers).
 */
package errors;

import errorutil.ErrorConverter;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static VpnException cast(Throwable th) {
        return ErrorConverter.convert(th);
    }
}

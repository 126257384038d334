/*
 * Stand-in for the VPN SDK's error converter (the SDK is not served): turns whatever a task failed
 * with into a VpnException, looking through the wrappers that executors add.
 */
package errorutil;

import java.util.concurrent.ExecutionException;

import errors.VpnException;

public final class ErrorConverter {
    private ErrorConverter() {
    }

    public static VpnException convert(Throwable th) {
        while (th instanceof ExecutionException && th.getCause() != null) {
            th = th.getCause();
        }
        return VpnException.cast(th);
    }
}

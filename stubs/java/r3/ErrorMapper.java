/*
 * Stand-in for the VPN SDK's error mapper (the SDK is not served): a task's error as the
 * failure a state callback is told of.
 */
package r3;

import b4.VpnFailure;
import errors.VpnException;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static VpnFailure map(Throwable error) {
        return new VpnFailure(VpnException.cast(error));
    }
}

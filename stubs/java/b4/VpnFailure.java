/*
 * Stand-in for the VPN SDK's failure report (the SDK is not served): the error that a state
 * callback is told of (r3.ErrorMapper makes it).
 */
package b4;

import errors.VpnException;

public class VpnFailure {
    public final VpnException error;

    public VpnFailure(VpnException error) {
        this.error = error;
    }
}

/*
 * Stand-in for the VPN SDK's state listener (the SDK is not served): each new state of the VPN,
 * and a failure of the running session.
 */
package callback;

import app.vpn.async.VpnState;
import errors.VpnException;

public interface VpnStateListener {
    void onStateChanged(VpnState state);

    void onError(VpnException e);
}

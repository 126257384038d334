/*
 * Stand-in for the VPN SDK's connect callback (the SDK is not served): success, or the failure.
 * CompletableCallback is the same callback under its other names (complete, error).
 */
package callbacks;

import errors.VpnException;

public interface ConnectCallback {
    /** Ignores both outcomes. */
    ConnectCallback EMPTY = new ConnectCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(VpnException e) {
        }
    };

    void onSuccess();

    void onError(VpnException e);
}

/*
 * Stand-in for the VPN SDK's completion callback (the SDK is not served): done, or the failure. It
 * is the SDK's connect callback under other names, so it is one (onSuccess = complete, onError =
 * error).
 */
package callbacks;

import errors.VpnException;

public interface CompletableCallback extends ConnectCallback {
    /** Ignores both outcomes. */
    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException e) {
        }
    };

    void complete();

    void error(VpnException e);

    @Override
    default void onSuccess() {
        complete();
    }

    @Override
    default void onError(VpnException e) {
        error(e);
    }
}

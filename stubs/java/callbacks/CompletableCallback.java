/*
 * Stand-in for the VPN SDK's completion callback (the SDK is not served): done, or the failure.
 */
package callbacks;

import errors.VpnException;

public interface CompletableCallback {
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
}

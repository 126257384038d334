/*
 * Stand-in for the VPN SDK's result callback (the SDK is not served): one answer, or the failure.
 */
package callbacks;

import errors.VpnException;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException e);
}

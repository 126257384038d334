/*
 * Stand-in for the VPN SDK's result callback of a query (the SDK is not served): the answer, or the
 * failure.
 */
package callbacks;

import errors.VpnException;

public interface ResultCallback<T> {
    void success(T result);

    void failure(VpnException e);
}

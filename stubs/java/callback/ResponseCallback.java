/*
 * Stand-in for the VPN SDK's HTTP-layer callback (the SDK is not served): the answer of one
 * exchange with the request it answers, or the network failure.
 */
package callback;

import errors.NetworkException;
import result.CallResult;

public interface ResponseCallback<T> {
    void onSuccess(CallResult call, T response);

    void onError(NetworkException e);
}

/*
 * Retry check that answers true for every error except an HTTP call that failed because the host
 * name could not be resolved. The answer comes back as an already completed task.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.anchorfree.sdk.RetryRunner;

import java.net.UnknownHostException;

import errorutil.ErrorConverter;
import errors.RequestFailedException;
import errors.VpnException;
import http.HttpCallException;

public final class NetworkErrorHandler implements RetryRunner.RetryCheck {
    public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

    @Override // com.anchorfree.sdk.RetryRunner.RetryCheck
    public final bolts.Task shouldRetry(int i, Throwable th) {
        Boolean bool;
        VpnException unWrap = VpnException.unWrap(ErrorConverter.convert(th));
        PartnerApiCaller.LOGGER.debug(th, "Will handleNetwork with");
        if (unWrap instanceof RequestFailedException) {
            Throwable cause = ((RequestFailedException) unWrap).getCause();
            if (cause instanceof HttpCallException) {
                // FALSE only when the unwrapped error is a RequestFailedException caused by an
                // HttpCallException whose own cause is UnknownHostException. Any other
                // HttpCallException cause still gives TRUE.
                bool = Boolean.valueOf(!(((HttpCallException) cause).getCause() instanceof UnknownHostException));
                return bolts.Task.forResult(bool);
            }
        }
        bool = Boolean.TRUE;
        return bolts.Task.forResult(bool);
    }

    public NetworkErrorHandler() {
    }
}

/*
 * Retry check that converts and unwraps the error first. A PartnerApiException gives TRUE only for
 * the PARSE_EXCEPTION error type and FALSE otherwise, while any other error gives TRUE, all
 * wrapped in a completed task.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.anchorfree.sdk.RetryRunner;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import errorutil.ErrorConverter;
import errors.VpnException;

public final class PartnerErrorHandler implements RetryRunner.RetryCheck {
    public static final PartnerErrorHandler INSTANCE = new PartnerErrorHandler();

    @Override // com.anchorfree.sdk.RetryRunner.RetryCheck
    public final bolts.Task shouldRetry(int i, Throwable th) {
        VpnException unWrap = VpnException.unWrap(ErrorConverter.convert(th));
        return bolts.Task.forResult(unWrap instanceof PartnerApiException ? Boolean.valueOf(PartnerApiCaller.isErrorType((PartnerApiException) unWrap, "PARSE_EXCEPTION")) : Boolean.TRUE);
    }

    public PartnerErrorHandler() {
    }
}

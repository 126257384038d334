/*
 * Stand-in for the VPN SDK's failed-request exception (the SDK is not served): the request could
 * not be built or sent; the cause, when known, says why.
 */
package errors;

public class RequestFailedException extends NetworkException {
    public RequestFailedException() {
        this(null);
    }

    public RequestFailedException(Throwable cause) {
        super(cause);
    }
}

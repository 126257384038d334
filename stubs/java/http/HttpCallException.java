/*
 * Stand-in for the VPN SDK's HTTP call failure (the SDK is not served): wraps the I/O error of one
 * backend call.
 */
package http;

public class HttpCallException extends Exception {
    public HttpCallException(Throwable cause) {
        super(cause);
    }
}

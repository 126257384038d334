/*
 * Stand-in for the VPN SDK's transport failure (the SDK is not served): the connection itself
 * failed; the cause is the IOException.
 */
package errors;

import java.io.IOException;

public class NetworkFailureException extends NetworkException {
    public NetworkFailureException(IOException cause) {
        super(cause);
    }
}

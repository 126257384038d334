/*
 * Stand-in for the VPN SDK's bind failure (the SDK is not served): a service of the SDK could not be
 * bound.
 */
package errors;

public class ServiceBindException extends VpnException {
    public ServiceBindException() {
        super("service_bind", "Failed to bind service", null);
    }
}

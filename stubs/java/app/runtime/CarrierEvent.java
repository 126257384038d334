/*
 * Stand-in for the VPN SDK's carrier event (the SDK is not served): a client of this carrier is
 * logging in.
 */
package app.runtime;

public class CarrierEvent {
    public final String carrierId;

    public CarrierEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}

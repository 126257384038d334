/*
 * Stand-in for the VPN SDK's network change event (the SDK is not served): the default network
 * the device now has, or none.
 */
package network;

public class NetworkChangeEvent {
    public final String network;
    public final boolean available;

    public NetworkChangeEvent(String network, boolean available) {
        this.network = network;
        this.available = available;
    }

    @Override
    public String toString() {
        return (available ? "available " : "lost ") + network;
    }
}

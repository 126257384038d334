/*
 * Stand-in for the VPN SDK's network change listener (the SDK is not served).
 */
package network;

public interface NetworkChangeListener {
    void onNetworkChange(NetworkChangeEvent event);
}

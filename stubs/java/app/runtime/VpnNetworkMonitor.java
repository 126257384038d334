/*
 * Stand-in for the VPN SDK's VPN-aware network monitor (the SDK is not served): the platform
 * monitor with the CNL entries of all repositories.
 */
package app.runtime;

public class VpnNetworkMonitor {
    public final o3.NetworkMonitor monitor;
    public final CombinedCnlRepository cnlRepository;

    public VpnNetworkMonitor(o3.NetworkMonitor monitor, CombinedCnlRepository cnlRepository) {
        this.monitor = monitor;
        this.cnlRepository = cnlRepository;
    }
}

/*
 * Stand-in for the VPN SDK's network monitor type (the SDK is not served): its logger.
 */
package o3;

public interface NetworkMonitor {
    m4.Logger LOG = new m4.Logger("NetworkMonitor");
}

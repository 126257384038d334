/*
 * Stand-in for the VPN SDK's traffic listener (the SDK is not served): bytes received and sent by
 * the running session.
 */
package callback;

public interface TrafficListener {
    void onTrafficUpdate(long rx, long tx);
}

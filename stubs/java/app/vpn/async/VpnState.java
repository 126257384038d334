/*
 * Stand-in for the VPN SDK's connection state (the SDK is not served), in the order a session
 * goes through them: idle, the three connecting steps, connected, paused, disconnecting; error
 * when the session failed.
 */
package app.vpn.async;

public enum VpnState {
    IDLE,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED,
    DISCONNECTING,
    ERROR
}

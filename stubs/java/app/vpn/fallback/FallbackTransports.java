/*
 * Stand-in for the VPN SDK's fallback transport registrations (the SDK is not served): the TCP and
 * UDP ones a session falls back to.
 */
package app.vpn.fallback;

import app.runtime.TransportConfig;

public final class FallbackTransports {
    private FallbackTransports() {
    }

    public static TransportConfig tcp() {
        return new TransportConfig("openvpn_tcp");
    }

    public static TransportConfig udp() {
        return new TransportConfig("openvpn_udp");
    }
}

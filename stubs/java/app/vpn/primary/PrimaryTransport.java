/*
 * Stand-in for the VPN SDK's primary transport registration (the SDK is not served).
 */
package app.vpn.primary;

import app.runtime.TransportConfig;

public final class PrimaryTransport {
    private PrimaryTransport() {
    }

    public static TransportConfig create() {
        return new TransportConfig("hydra");
    }
}

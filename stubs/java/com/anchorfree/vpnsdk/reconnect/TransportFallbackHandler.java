/*
 * Stand-in for the VPN SDK's transport fallback handler (the SDK is not served): holds its settings.
 */
package com.anchorfree.vpnsdk.reconnect;

public class TransportFallbackHandler {
    public final com.anchorfree.sdk.d0_2 settings;

    public TransportFallbackHandler(com.anchorfree.sdk.d0_2 settings) {
        this.settings = settings;
    }
}

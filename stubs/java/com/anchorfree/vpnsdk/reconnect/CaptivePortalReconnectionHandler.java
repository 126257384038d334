/*
 * Stand-in for the VPN SDK's captive portal reconnection handler (the SDK is not served): holds its
 * attempt count.
 */
package com.anchorfree.vpnsdk.reconnect;

public class CaptivePortalReconnectionHandler {
    public final int attempts;

    public CaptivePortalReconnectionHandler(int attempts) {
        this.attempts = attempts;
    }
}

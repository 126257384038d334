/*
 * Stand-in for the VPN SDK's state holder of the VPN service (the SDK is not served): c the state,
 * d the running session's credentials, startInfo the last start's extras, and whether a start is
 * under way. Writers lock the holder.
 */
package a4;

import android.os.Bundle;

import app.vpn.async.VpnState;
import creds.VpnCredentials;

public class j_2 {
    public VpnState c = VpnState.IDLE;
    public volatile VpnCredentials d;
    public volatile Bundle startInfo;
    private boolean starting;

    public synchronized VpnState a() {
        return c;
    }

    public synchronized boolean isStarting() {
        return starting;
    }

    public synchronized boolean isStarted() {
        return c == VpnState.CONNECTED;
    }

    public synchronized void markStarting() {
        starting = true;
    }

    /** A start ends when the session connects or goes down. */
    public synchronized void set(VpnState state) {
        c = state;
        if (state == VpnState.CONNECTED || state == VpnState.IDLE || state == VpnState.PAUSED) {
            starting = false;
        }
    }
}

/*
 * Stand-in for the VPN SDK's last-state holder (the SDK is not served): the last VPN state seen
 * (first) with what came with it (second).
 */
package app.runtime;

import android.util.Pair;

import app.vpn.async.VpnState;

public class StateHolder {
    public volatile State state = new State(VpnState.IDLE, null);

    public static class State extends Pair<VpnState, Object> {
        public State(VpnState state, Object info) {
            super(state, info);
        }
    }
}

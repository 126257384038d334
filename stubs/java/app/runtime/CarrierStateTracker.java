/*
 * Stand-in for the VPN SDK's per-carrier VPN state tracker (the SDK is not served): the last state
 * seen for each carrier, null for none.
 */
package app.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.vpn.async.VpnState;

public class CarrierStateTracker {
    public final Map<String, VpnState> states = new ConcurrentHashMap<>();

    public VpnState getState(String carrier) {
        return states.get(carrier);
    }
}

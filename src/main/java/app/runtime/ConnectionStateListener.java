/*
 * Watches VPN state changes for one specific transition. When the previous state kept in the
 * shared StateHolder is CONNECTED and the new state is IDLE, it schedules StateListenerTask kind 2
 * as a continuation; every other transition, and every failure, is ignored.
 */
package app.runtime;

public class ConnectionStateListener implements z3.Callback {

    public final com.anchorfree.sdk.h0_2 sessionHolder;
    public final StateHolder stateHolder;

    @Override
    public void onStateChanged(Object o) {
        app.vpn.async.VpnState s = (app.vpn.async.VpnState) o;
        if (stateHolder.state.first == app.vpn.async.VpnState.CONNECTED && s == app.vpn.async.VpnState.IDLE) {
            com.anchorfree.sdk.l0_2.c().h.b()
                .e(new StateListenerTask(this, 2), v2.j_2.i, null);
        }
    }

    @Override
    public void onFailure(b4.VpnFailure failure) {

    }

    public ConnectionStateListener(com.anchorfree.sdk.h0_2 sessionHolder, StateHolder stateHolder) {
        this.sessionHolder = sessionHolder;
        this.stateHolder = stateHolder;
    }
}

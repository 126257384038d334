/*
 * Stand-in for the VPN SDK's state check (the SDK is not served): passes the VPN state on when it
 * is one of the expected states, and fails otherwise.
 */
package app.runtime;

import java.util.Arrays;

import app.vpn.async.VpnState;
import bolts.Continuation;
import bolts.Task;
import errors.VpnException;

public final class StateFilter implements Continuation<VpnState, Task<VpnState>> {
    public final VpnState[] states;
    public final int kind;

    public StateFilter(VpnState[] states, int kind) {
        this.states = states;
        this.kind = kind;
    }

    @Override
    public Task<VpnState> then(Task<VpnState> task) {
        if (task.isFaulted() || Arrays.asList(states).contains(task.getResult())) {
            return task;
        }
        return Task.forError(new VpnException("wrong_state", "VPN is " + task.getResult()
                + ", expected one of " + Arrays.toString(states), null));
    }
}

/*
 * Continuation that disconnects the service's current transport and returns a finished task
 * carrying the stored flag. It does not look at the previous task's result or state.
 */
package app.vpn.async;

import java.util.Objects;

import bolts.Continuation;
import bolts.Task;

public final class SetRestartFlagTask implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final boolean restartFlag;

    public SetRestartFlagTask(com.anchorfree.vpnsdk.vpnservice.h_2 service, boolean restartFlag) {
        this.service = service;
        this.restartFlag = restartFlag;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 service = this.service;
        boolean restartFlag = this.restartFlag;
        VpnTransportBase transport = service.D;
        Objects.requireNonNull(transport, (String) null);
        // If no transport is set, the check above throws NullPointerException and no disconnect
        // happens.
        transport.disconnect();
        return Task.forResult(restartFlag);
    }
}

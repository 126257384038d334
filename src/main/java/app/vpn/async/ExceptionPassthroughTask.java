/*
 * Bolts continuation that hands a failed antecedent task's error to vpnService.E2 and still lets
 * the failure propagate.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.a_2;

import bolts.Continuation;
import bolts.Task;
import errors.VpnException;

public final class ExceptionPassthroughTask implements Continuation {
    public final a_2 vpnService;

    public ExceptionPassthroughTask(a_2 vpnService) {
        this.vpnService = vpnService;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            // Rethrowing after E2 keeps the next continuation faulted; on success the antecedent
            // task itself, not its result, is returned.
            vpnService.E2(new ExceptionParcel(VpnException.cast(task.getError())));
            throw task.getError();
        }
        return task;
    }
}

/*
 * A continuation with two behaviours chosen by kind. Kind 0 copies a task's outcome onto a
 * TaskCompletionSource, so the source's task mirrors the finished one. Any other kind takes the
 * task result as an a_2 and passes the ConnectionCallback to its j and h methods.
 */
package app.runtime;

import androidx.appcompat.widget.x0_2;

import com.anchorfree.vpnsdk.reconnect.a_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import vpn.ConnectionCallback;

public final class TaskCompletionFunction implements Continuation {

    public final int kind;
    public final Object target;

    public TaskCompletionFunction(Object object, int pos) {
        this.kind = pos;
        this.target = object;
    }

    @Override
    public final Object then(Task s) {
        switch (kind) {
            case 0: {
                // Forwards the outcome of the task to the completion source.
                TaskCompletionSource source = (TaskCompletionSource) target;
                // Checks run in this order: faulted, then cancelled, and otherwise the result,
                // which may be null, is set. Each path sets the source exactly once.
                if (s.isFaulted()) {
                    source.setError(s.getError());
                } else if (s.isCancelled()) {
                    source.setCancelled();
                } else {
                    source.setResult(s.getResult());
                }
                return null;
            }
            default: {
                ConnectionCallback callback = (ConnectionCallback) target;
                final Executor executor = AFVpnService.J;
                final a_2 reconnectManager = (a_2) s.getResult();
                // A null result throws here, before either method is called on it.
                Objects.requireNonNull(reconnectManager);
                reconnectManager.j(callback);
                // j is called first, then h with the same callback plus true, "m_system" and
                // x0_2.c.
                reconnectManager.h(callback, true, "m_system", x0_2.c);
                return null;
            }
        }
    }

}

/*
 * Stand-in for the VPN SDK's protector load step (the SDK is not served): a protector that could
 * not be loaded means no tunnel to bypass, so the session opens with plain sockets.
 */
package app.runtime;

import bolts.Continuation;
import bolts.Task;
import net.qualezo.SocketProtector;

public final class ConfigurerLoadStep implements Continuation<SocketProtector, Task<SocketProtector>> {
    public final ClientConfigurerFactory factory;

    public ConfigurerLoadStep(ClientConfigurerFactory factory) {
        this.factory = factory;
    }

    @Override
    public Task<SocketProtector> then(Task<SocketProtector> task) {
        if (task.isFaulted() || task.isCancelled()) {
            net.qualezo.ProtectedSocketFactory.LOG.error(task.getError(), "No socket protector, using plain sockets");
            return Task.forResult(null);
        }
        return task;
    }
}

/*
 * Stand-in for the VPN SDK's session open step (the SDK is not served): the configurer of the
 * next backend client, with the loaded protector and the manager's own customizer after it.
 */
package app.runtime;

import bolts.Continuation;
import bolts.Task;
import net.qualezo.SocketProtector;

public final class SessionOpenStep implements Continuation<SocketProtector, TlsClientConfigurer> {
    public final SessionManager manager;

    public SessionOpenStep(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public TlsClientConfigurer then(Task<SocketProtector> task) {
        return new TlsClientConfigurer(manager.context, task.getResult(), manager.listener, null);
    }
}

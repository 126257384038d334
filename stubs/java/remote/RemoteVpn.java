/*
 * Stand-in for the VPN SDK's client-side handle of the VPN service (the SDK is not served): binds
 * the service through its Binder, runs commands once bound, and hands the states, traffic and
 * errors the service reports to the listeners on the callback executor.
 */
package remote;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.vpn.async.VpnState;
import bolts.Task;
import callback.TrafficListener;
import callback.VpnStateListener;
import errors.VpnException;
import logging.Logger;

public class RemoteVpn {
    /** How the client reaches the service. */
    public interface Binder {
        Task<VpnControl> bind(RemoteVpn client);
    }

    /** A request to the bound service; fail is told when there is no service to run it on. */
    public interface Command {
        void run(VpnControl service);

        void fail(VpnException e);
    }

    public final Logger logger = new Logger("RemoteVpn");
    public final Executor workExecutor;
    public final Executor callbackExecutor;
    public final Binder binder;
    public final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    public volatile VpnControl service;
    private Task<VpnControl> binding;

    public RemoteVpn(Binder binder, Executor workExecutor, Executor callbackExecutor) {
        this.binder = binder;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    public synchronized Task<VpnControl> checkBound() {
        if (service != null) {
            return Task.forResult(service);
        }
        // One bind at a time; a failed bind is tried again by the next caller.
        if (binding == null || binding.isFaulted() || binding.isCancelled()) {
            binding = binder.bind(this).onSuccess(task -> service = task.getResult());
        }
        return binding;
    }

    public void runWhenBound(Command command) {
        checkBound().continueWith(task -> {
            if (task.isFaulted() || task.getResult() == null) {
                command.fail(new VpnException("service_bind", "VPN service not bound", task.getError()));
            } else {
                command.run(task.getResult());
            }
            return null;
        }, workExecutor);
    }

    /** The service's state, IDLE while no service is bound. */
    public VpnState state() {
        VpnControl bound = service;
        return bound == null ? VpnState.IDLE : bound.state();
    }

    public void onStateChanged(VpnState state) {
        logger.debug(null, "State %s", state);
        callbackExecutor.execute(() -> {
            for (VpnStateListener listener : stateListeners) {
                listener.onStateChanged(state);
            }
        });
    }

    public void onTrafficUpdate(long rx, long tx) {
        callbackExecutor.execute(() -> {
            for (TrafficListener listener : trafficListeners) {
                listener.onTrafficUpdate(rx, tx);
            }
        });
    }

    public void onError(VpnException e) {
        callbackExecutor.execute(() -> {
            for (VpnStateListener listener : stateListeners) {
                listener.onError(e);
            }
        });
    }
}

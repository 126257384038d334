/*
 * Continuation whose branch is picked by taskType. With 0 it handles a config fetch result for a
 * RemoteConfigLoader, with 1 it reports the incoming task's outcome to a Callback, and with any
 * other value it returns the result of a call on a vpn service object. In branch 0, an accepted
 * response is stored as JSON with the current time and then a ConfigUpdatedEvent is published. A
 * rejected response falls back to loader.d.b(), and then to an empty config when that gives null.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import api.RemoteConfigResponse;
import callbacks.Callback;
import errors.ExceptionUtils;
import logging.Logger;

public final class ConfigLoadTask2 implements bolts.Continuation {
    public final int taskType;
    /**
     * Held as Object and cast inside then, so it must match taskType: a RemoteConfigLoader for 0,
     * a Callback for 1, and a vpn service h_2 otherwise. A mismatch surfaces as a
     * ClassCastException when then runs.
     */
    public final Object owner;

    public ConfigLoadTask2(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final Object then(bolts.Task task) {
        switch (taskType) {
            case 0: {
                RemoteConfigLoader loader = (RemoteConfigLoader) owner;
                Logger log = RemoteConfigLoader.g;
                RemoteConfigResponse config = (RemoteConfigResponse) task.getResult();
                // Only a non-null response with code 200 is stored; for example, a 404 or a null
                // result goes to the fallback branch.
                if (config != null && config.code == 200) {
                    RemoteConfigLoader.g.log(null, "loadConfig carrier: %s got config: %s", loader.c, config.toString());
                    RemoteConfigRepository repository = loader.d;
                    RemoteConfigRepository.e.log(null, "Store carrier: %s config data: %s", repository.b, config.toString());
                    com.anchorfree.sdk.v_2 storage = repository.c;
                    String carrier = repository.b;
                    String json = repository.a.toJson(config);
                    String key = storage.a(carrier, "pref:config:remote");
                    com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) storage.a.b();
                    editor.c(key, json);
                    editor.b(storage.a(carrier, "pref:config:remote:time:"), System.currentTimeMillis());
                    editor.a();
                    loader.e.a(new ConfigUpdatedEvent());
                } else {
                    RemoteConfigLoader.g.log(task.getError(), "loadConfig carrier: %s got config error %s", loader.c, config);
                    config = loader.d.b();
                    if (config == null) {
                        // An empty body with code 200 means callers of this branch always get a
                        // non-null config, even when nothing came back from loader.d.b().
                        config = new RemoteConfigResponse("", 200);
                    }
                }
                return config;
            }
            case 1: {
                Callback callback = (Callback) owner;
                try {
                    // A faulted task is routed through the catch, so the callback learns of the
                    // error before it is rethrown.
                    if (task.isFaulted()) {
                        throw task.getError();
                    }
                    callback.success(task.getResult());
                } catch (Throwable e) {
                    callback.failure(ExceptionUtils.cast(e));
                    // Rethrowing from a bolts continuation faults the task that then produces, so
                    // work chained after it also sees the error.
                    throw sneakyThrow(e);
                }
                return task.getResult();
            }
            default: return ((com.anchorfree.vpnsdk.vpnservice.h_2) owner).o.a();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

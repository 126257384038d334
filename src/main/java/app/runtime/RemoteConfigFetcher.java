/*
 * Continuation that returns the incoming RemoteConfigResponse as a completed task when one exists.
 * On a null result it hands a c_2.a_2 adapter to loader.b.a.d, then continues with ConfigFetchTask
 * on loader.f once the adapter's task completes. ConfigFetchTask therefore runs only when no
 * response was passed in.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;

import api.RemoteConfigResponse;
import logging.Logger;

public final class RemoteConfigFetcher implements bolts.Continuation {
    public final RemoteConfigLoader loader;

    public RemoteConfigFetcher(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object then(bolts.Task task) {
        Logger log = RemoteConfigLoader.g;
        bolts.Task next;
        if (task.getResult() == null) {
            com.anchorfree.sdk.b_2 source = loader.b;
            com.anchorfree.sdk.c_2.a_2<Boolean> callback = new com.anchorfree.sdk.c_2.a_2<>();
            source.a.d(callback);
            next = callback.c().continueWithTask(new ConfigFetchTask(loader), loader.f);
        } else {
            next = bolts.Task.forResult((RemoteConfigResponse) task.getResult());
        }
        return next;
    }
}

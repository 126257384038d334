/*
 * Continuation that, once the preceding task finishes, whether it succeeded or failed, asks the
 * credentials content provider to preload credentials for a virtual location and then passes the
 * same task on unchanged.
 */
package app.vpn.async;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.h_2;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import tasks.Task;
import tasks.TaskContinuation;

public final class PreloadCredentialsTask implements TaskContinuation {
    public final h_2 service;
    public final String virtualLocation;
    public final Bundle extras;

    public PreloadCredentialsTask(h_2 service, String virtualLocation, Bundle extras) {
        this.service = service;
        this.virtualLocation = virtualLocation;
        this.extras = extras;
    }

    @Override
    public final Task then(final Task task) {
        // Working on a copy keeps the caller's extras Bundle free of the added virtualLocation
        // key.
        Bundle bundle = new Bundle(extras);
        bundle.putString("virtualLocation", virtualLocation);
        // ContentResolver.call runs synchronously on this thread, and the Bundle it returns is
        // ignored.
        service.v.context.getContentResolver().call(
                CredentialsContentProvider.a(service.v.context), "preload_credentials", null, bundle);
        return task;
    }
}

/*
 * Stand-in for the VPN SDK's handle of the VPN service under its short name (the SDK is not
 * served): the remote.RemoteVpn the router holds, on the SDK's work and callback executors; it
 * binds the service the way the SDK core does.
 */
package k4;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import remote.RemoteVpn;

public class ConfigHolder extends RemoteVpn {
    public final Context context;
    public final boolean bindOnStart;

    public ConfigHolder(Context context, ExecutorService workExecutor, ExecutorService callbackExecutor,
            boolean bindOnStart) {
        super(client -> com.anchorfree.sdk.l0_2.c().router.a.binder.bind(client), workExecutor, callbackExecutor);
        this.context = context;
        this.bindOnStart = bindOnStart;
    }
}

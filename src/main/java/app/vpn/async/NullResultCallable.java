/*
 * Stateless Callable shared through INSTANCE whose call always returns null; reading the static
 * StartVPNServiceShadowActivity.n_2 first makes that class initialize if it has not already.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

import tasks.TaskCompletionSource;

public final class NullResultCallable implements Callable<Void> {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override
    public final Void call() {
        TaskCompletionSource source = StartVPNServiceShadowActivity.n_2;
        return null;
    }
}

/*
 * Asks the credentials content provider, through the holder's context, to run its
 * "cancel_credentials" method with no string argument and an empty bundle, and ignores the bundle
 * it returns. The target provider is whatever CredentialsContentProvider.a gives for that same
 * context.
 */
package app.vpn.async;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import credentials.CredentialsSource;

public final class CancelCredentialsRunnable implements Runnable {
    public final CredentialsSource holder;

    public CancelCredentialsRunnable(CredentialsSource holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        CredentialsSource holder = this.holder;
        holder.context
                .getContentResolver()
                .call(CredentialsContentProvider.a(
                        holder.context),
                        "cancel_credentials",
                        null,
                        Bundle.EMPTY);
    }
}

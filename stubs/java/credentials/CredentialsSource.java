/*
 * Stand-in for the VPN SDK's credentials source of the VPN service (the SDK is not served): b()
 * asks the loader that the bound client gave (its backend) for a session's credentials in a
 * country; a cancelled start gets none.
 */
package credentials;

import android.content.Context;
import android.os.Bundle;

import bolts.CancellationToken;
import bolts.Task;
import creds.VpnCredentials;
import errors.VpnException;
import logging.Logger;
import session.SessionParams;

public class CredentialsSource {
    /** Where the bound client gets a session's credentials. */
    public interface Loader {
        Task<VpnCredentials> load(String country, Bundle extras);
    }

    public final Logger logger = new Logger("CredentialsSource");
    public final Context context;

    public CredentialsSource(Context context) {
        this.context = context;
    }

    /**
     * Credentials for a start in country. running is the running session's credentials (null when
     * none) and preload whether this is only a preload; the stand-in asks for new ones each time.
     */
    public Task<VpnCredentials> b(Loader loader, String country, String reason, VpnCredentials running,
            SessionParams params, Bundle extras, boolean preload, CancellationToken token) {
        if (token.isCancellationRequested()) {
            return Task.cancelled();
        }
        if (loader == null) {
            return Task.forError(new VpnException("no_client", "No client bound to the VPN service", null));
        }
        logger.debug(null, "Credentials for %s, reason %s", country, reason);
        return loader.load(country, extras).continueWithTask(
                task -> token.isCancellationRequested() ? Task.<VpnCredentials>cancelled() : task);
    }
}

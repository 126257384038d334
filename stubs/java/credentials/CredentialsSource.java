/*
 * Stand-in for the VPN SDK's credentials source of the VPN service (the SDK is not served): b()
 * asks the loader that the bound client gave (its backend) for a session's credentials in a
 * country; load() asks it again for the running start's country (ConditionalConnectStep's reload
 * after a failed b()); a cancelled start gets none.
 */
package credentials;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.h_2;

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
    /** The service's router: it keeps the bound client's loader (u) and the running start (q). */
    public h_2 router;

    public CredentialsSource(Context context) {
        this.context = context;
    }

    /**
     * Credentials for a start in country. running is the running session's credentials (null when
     * none) and preload whether this is only a preload; the stand-in asks for new ones each time.
     */
    public Task<VpnCredentials> b(Loader loader, String country, String reason, VpnCredentials running,
            SessionParams params, Bundle extras, boolean preload, CancellationToken token) {
        logger.debug(null, "Credentials for %s, reason %s", country, reason);
        return ask(loader, country, extras, token);
    }

    /** The running start's credentials again, from the bound client's loader that the router keeps. */
    public Task<VpnCredentials> load(Bundle extras, CancellationToken token) {
        String country = router.q.session.info.country;
        logger.debug(null, "Reload of the credentials for %s", country);
        return ask(router.u, country, extras, token);
    }

    private Task<VpnCredentials> ask(Loader loader, String country, Bundle extras, CancellationToken token) {
        if (token.isCancellationRequested()) {
            return Task.cancelled();
        }
        if (loader == null) {
            return Task.forError(new VpnException("no_client", "No client bound to the VPN service", null));
        }
        return loader.load(country, extras).continueWithTask(
                task -> token.isCancellationRequested() ? Task.<VpnCredentials>cancelled() : task);
    }
}

/*
 * Stand-in for the VPN SDK's client-side binding of the VPN service (the SDK is not served): binds
 * AFVpnService, hands it the client's credentials loader and registers the client's callbacks, by
 * which the service's states, traffic counters and failures come back to RemoteVpn.
 */
package remote;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.d_2;
import com.anchorfree.vpnsdk.vpnservice.e_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

import app.vpn.async.ExceptionParcel;
import app.vpn.async.VpnState;
import bolts.Task;
import credentials.CredentialsSource;

public class ServiceBinder implements RemoteVpn.Binder {
    private final Context context;
    private final CredentialsSource.Loader credentials;

    public ServiceBinder(Context context, CredentialsSource.Loader credentials) {
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    public Task<VpnControl> bind(RemoteVpn client) {
        return Task.call(() -> {
            g_2 service = AFVpnService.bind(context);
            service.attach(credentials, new States(client), new Traffic(client), new Errors(client));
            return service;
        }, client.workExecutor);
    }

    private static final class States extends Binder implements e_2 {
        private final RemoteVpn client;

        States(RemoteVpn client) {
            this.client = client;
        }

        @Override
        public void S(VpnState state) {
            client.onStateChanged(state);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static final class Traffic extends Binder implements c_2 {
        private final RemoteVpn client;

        Traffic(RemoteVpn client) {
            this.client = client;
        }

        @Override
        public void I(long received, long sent) {
            client.onTrafficUpdate(received, sent);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static final class Errors extends Binder implements d_2 {
        private final RemoteVpn client;

        Errors(RemoteVpn client) {
            this.client = client;
        }

        @Override
        public void onError(ExceptionParcel error) {
            client.onError(error.exception);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

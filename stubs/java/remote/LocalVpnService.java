/*
 * Plain stand-in for the VPN service (a device service: the SDK's service and tunnel are not
 * served; app/vpn/async holds its pieces). It runs in the app's process: start asks for
 * credentials, then opens the stand-in tunnel, a plain HTTP exchange with the credentials'
 * server, whose byte counts are the session's traffic; CONNECTED once that answers, IDLE after
 * stop. It protects no sockets, since it routes no traffic.
 */
package remote;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.vpn.async.VpnState;
import bolts.Task;
import callbacks.CompletableCallback;
import creds.VpnCredentials;
import errors.VpnException;
import errorutil.ErrorConverter;
import net.qualezo.SocketProtector;
import session.SessionParams;
import vpnconfig.AppPolicy;

public class LocalVpnService implements VpnControl {
    /** Where the service gets a session's credentials (the backend of the client that starts it). */
    public interface CredentialsLoader {
        Task<VpnCredentials> load(String country, Bundle extras);
    }

    private final RemoteVpn client;
    private final CredentialsLoader credentials;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile VpnState state = VpnState.IDLE;
    private volatile VpnCredentials session;
    private volatile Bundle extras;
    private long rx;
    private long tx;

    public LocalVpnService(RemoteVpn client, CredentialsLoader credentials) {
        this.client = client;
        this.credentials = credentials;
    }

    private void setState(VpnState next) {
        state = next;
        client.onStateChanged(next);
    }

    @Override
    public void start(String country, String reason, AppPolicy policy, Bundle startExtras, CompletableCallback callback) {
        executor.execute(() -> {
            if (state != VpnState.IDLE) {
                callback.error(new VpnException("wrong_state", "VPN is " + state, null));
                return;
            }
            setState(VpnState.CONNECTING_CREDENTIALS);
            credentials.load(country, startExtras).continueWith(task -> {
                if (task.isFaulted() || task.isCancelled()) {
                    fail(ErrorConverter.convert(task.getError()), callback);
                    return null;
                }
                setState(VpnState.CONNECTING_VPN);
                try {
                    exchange(task.getResult(), "open");
                } catch (IOException e) {
                    fail(new VpnException("tunnel", "Tunnel server did not answer", e), callback);
                    return null;
                }
                session = task.getResult();
                extras = startExtras;
                setState(VpnState.CONNECTED);
                callback.complete();
                return null;
            }, executor);
        });
    }

    private void fail(VpnException e, CompletableCallback callback) {
        setState(VpnState.IDLE);
        client.onError(e);
        callback.error(e);
    }

    /** One round trip with the tunnel server; its bytes count as the session's traffic. */
    private void exchange(VpnCredentials creds, String message) throws IOException {
        byte[] out = ("user=" + URLEncoder.encode(creds.username, "UTF-8") + "&password="
                + URLEncoder.encode(creds.password, "UTF-8") + "&message=" + message).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(creds.server).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            try (OutputStream stream = connection.getOutputStream()) {
                stream.write(out);
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("tunnel answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream stream = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    in.write(buffer, 0, n);
                }
            }
            tx += out.length;
            rx += in.size();
            client.onTrafficUpdate(rx, tx);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void updateRules(String country, String reason, Bundle newExtras, CompletableCallback callback) {
        executor.execute(() -> {
            if (state != VpnState.CONNECTED) {
                callback.error(new VpnException("wrong_state", "VPN is " + state, null));
                return;
            }
            extras = newExtras;
            callback.complete();
        });
    }

    @Override
    public void stop(String reason, CompletableCallback callback) {
        executor.execute(() -> {
            if (state == VpnState.IDLE) {
                callback.complete();
                return;
            }
            setState(VpnState.DISCONNECTING);
            VpnCredentials creds = session;
            session = null;
            extras = null;
            try {
                if (creds != null) {
                    exchange(creds, "close");
                }
            } catch (IOException e) {
                client.logger.error(e, "Tunnel close failed");
            }
            rx = 0;
            tx = 0;
            setState(VpnState.IDLE);
            callback.complete();
        });
    }

    @Override
    public VpnState state() {
        return state;
    }

    @Override
    public SessionParams params() {
        VpnCredentials creds = session;
        return creds == null ? null : new SessionParams(creds.country, creds.server);
    }

    @Override
    public SocketProtector protector() {
        return null;
    }
}

/*
 * Plain stand-in for the VPN tunnel (a device: the SDK's transports are not served). connect()
 * opens the tunnel once the session's credentials arrive: one HTTP exchange with the credentials'
 * tunnel server on the transport's own thread; then it reports the bytes it carried (progress) and
 * connected, or the failure (status). disconnect() closes it with one more exchange. The byte
 * counts are only what these exchanges carried. It routes no other traffic.
 */
package transports;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.vpn.async.TransportClient;
import app.vpn.async.TransportState;
import app.vpn.async.VpnTransportBase;
import c4.Timeouts;
import creds.VpnCredentials;
import errors.StatusInfo;
import logging.Logger;
import session.SessionConfig;

public class TunnelTransport extends VpnTransportBase {
    private final Logger logger = new Logger("TunnelTransport");
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private volatile VpnCredentials open;
    private long rx;
    private long tx;

    @Override
    public String getName() {
        return "tunnel";
    }

    @Override
    public void connect(SessionConfig config, TransportClient client) {
        thread.execute(() -> {
            logger.debug(null, "Connect to %s", config.credentials.server);
            try {
                exchange(config.credentials, "open", config.connectionTimeout);
            } catch (IOException e) {
                notifyStatus(new StatusInfo("tunnel", "Tunnel server did not answer", e));
                return;
            }
            open = config.credentials;
            notifyConnected();
        });
    }

    /** Closes the tunnel; returns once the close exchange is done. */
    @Override
    public void disconnect() {
        Future<?> closed = thread.submit(() -> {
            VpnCredentials credentials = open;
            open = null;
            if (credentials != null) {
                try {
                    exchange(credentials, "close", Timeouts.DEFAULT);
                } catch (IOException e) {
                    logger.error(e, "Tunnel close failed");
                }
            }
            rx = 0;
            tx = 0;
        });
        try {
            closed.get();
        } catch (InterruptedException | ExecutionException e) {
            logger.error(e, "Tunnel close failed");
        }
    }

    @Override
    public TransportState createState() {
        return new TransportState(open != null, rx, tx);
    }

    /** One round trip with the tunnel server; its bytes are the session's traffic. */
    private void exchange(VpnCredentials credentials, String message, int timeout) throws IOException {
        byte[] out = ("user=" + URLEncoder.encode(credentials.username, "UTF-8") + "&password="
                + URLEncoder.encode(credentials.password, "UTF-8") + "&message=" + message)
                .getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(credentials.server).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            try (OutputStream stream = connection.getOutputStream()) {
                stream.write(out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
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
            notifyProgress(rx, tx);
        } finally {
            connection.disconnect();
        }
    }
}

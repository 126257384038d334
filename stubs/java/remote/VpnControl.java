/*
 * Stand-in for the VPN SDK's service control interface (the SDK is not served): what the client
 * side asks of the bound VPN service. The service reports states and traffic back through
 * RemoteVpn.
 */
package remote;

import android.os.Bundle;

import app.vpn.async.VpnState;
import callbacks.CompletableCallback;
import net.qualezo.SocketProtector;
import session.SessionParams;
import vpnconfig.AppPolicy;

public interface VpnControl {
    void start(String country, String reason, AppPolicy policy, Bundle extras, CompletableCallback callback);

    void updateRules(String country, String reason, Bundle extras, CompletableCallback callback);

    void stop(String reason, CompletableCallback callback);

    VpnState state();

    /** The running session's parameters, null when idle. */
    SessionParams params();

    /** What protects the SDK's own sockets from the tunnel, null when there is none. */
    SocketProtector protector();
}

/*
 * Stand-in for the VPN SDK's transport connect config (the SDK is not served): the session's
 * credentials, the start extras and how long the transport may take to connect (milliseconds).
 */
package session;

import android.os.Bundle;

import creds.VpnCredentials;

public class SessionConfig {
    public final VpnCredentials credentials;
    public final Bundle extras;
    public final int connectionTimeout;

    public SessionConfig(VpnCredentials credentials, Bundle extras, int connectionTimeout) {
        this.credentials = credentials;
        this.extras = extras;
        this.connectionTimeout = connectionTimeout;
    }
}

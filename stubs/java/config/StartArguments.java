/*
 * Stand-in for the VPN SDK's start arguments (the SDK is not served): what one start of the VPN
 * service asked for, kept so a reconnect can start the same session again, and whether the start
 * keeps the previous tunnel and credentials.
 */
package config;

import android.os.Bundle;

import session.SessionParams;

public class StartArguments {
    public final String country;
    public final String reason;
    public final SessionParams params;
    public final Bundle extras;
    public final boolean keepTunnel;
    public final boolean keepSession;

    public StartArguments(String country, String reason, SessionParams params, Bundle extras, boolean keepTunnel,
            boolean keepSession) {
        this.country = country;
        this.reason = reason;
        this.params = params;
        this.extras = extras;
        this.keepTunnel = keepTunnel;
        this.keepSession = keepSession;
    }
}

/*
 * Stand-in for the VPN SDK's connection result (the SDK is not served): what a connected start
 * reports of its connection (the tunnel server and country) in extras.
 */
package connection;

import android.os.Bundle;

public class ConnectionResult {
    public final Bundle extras;

    public ConnectionResult(Bundle extras) {
        this.extras = extras;
    }
}

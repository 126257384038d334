/*
 * Stand-in for the VPN SDK's tracking API (the SDK is not served): a Delegate, named by the stored
 * tracker delegate config, gets every tracked event besides the upload.
 */
package tracking;

import android.os.Bundle;

public final class Tracking {
    private Tracking() {
    }

    public interface Delegate {
        void track(String event, Bundle params);
    }
}

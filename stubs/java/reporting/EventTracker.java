/*
 * Stand-in for the VPN SDK's reporting tracker types (the SDK is not served): Callback gets the
 * bundle of a tracked event (TrackerBundleCallback hands it to the tracking delegate).
 */
package reporting;

import android.os.Bundle;

public interface EventTracker {
    interface Callback {
        void onResult(Bundle bundle);
    }
}

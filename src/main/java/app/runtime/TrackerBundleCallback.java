/*
 * Receives a Bundle for the stored event name and forwards both to the tracker's current
 * Tracking.Delegate, or logs a skip when no delegate is set.
 */
package app.runtime;

import android.os.Bundle;

import com.anchorfree.sdk.e0_2;

import logging.Logger;
import reporting.EventTracker;
import tracking.Tracking;

public final class TrackerBundleCallback implements EventTracker.Callback {

    public final e0_2 tracker;
    public final String eventName;

    @Override
    public final void onResult(Bundle bundle) {
        e0_2 tracker = this.tracker;
        String s = this.eventName;
        Tracking.Delegate delegate;
        // The delegate field is read under the tracker's lock, the same lock
        // TrackerDelegateFunction holds while replacing it. track itself runs outside the lock.
        synchronized (tracker) {
            delegate = tracker.g;
        }
        if (delegate != null) {
            Logger logger = e0_2.h;
            StringBuilder sb = new StringBuilder();
            sb.append("Has delegate. Insert");
            logger.debug(null, sb.toString());
            // track is called on the local copy, so a delegate swapped in during this call does
            // not affect this event.
            delegate.track(s, bundle);
        }
        else {
            Logger logger2 = e0_2.h;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("No tracking delegate. Skip");
            logger2.debug(null, sb2.toString());
        }
    }

    public TrackerBundleCallback(e0_2 tracker, String eventName) {
        this.tracker = tracker;
        this.eventName = eventName;
    }
}

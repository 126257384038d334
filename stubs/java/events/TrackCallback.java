/*
 * Stand-in for the VPN SDK's tracking callback (the SDK is not served): gets an event's bundle once
 * the event is stored for upload.
 */
package events;

import android.os.Bundle;

public interface TrackCallback {
    void onTracked(Bundle event);
}

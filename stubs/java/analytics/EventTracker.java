/*
 * Stand-in for the VPN SDK's event tracker (the SDK's reporting library is not served): track()
 * stores the event (name and JSON params) for every transport of the named tracker, hands the
 * event's bundle to the callback and schedules an upload. Events of an unknown tracker are dropped.
 */
package analytics;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import events.TrackCallback;
import reporting.UploadManager;
import transport.Transport;

public class EventTracker {
    private final UploadManager uploads;
    private final Gson gson = new Gson();

    public EventTracker(UploadManager uploads) {
        this.uploads = uploads;
    }

    public void track(String event, String tracker, Map<String, String> params, TrackCallback callback) {
        UploadManager.TrackerEntry entry = uploads.get(tracker);
        if (entry == null) {
            UploadManager.LOGGER.debug(null, "No tracker %s: %s dropped", tracker, event);
            return;
        }
        List<Transport> transports;
        synchronized (entry.events) {
            transports = new ArrayList<>(entry.events);
        }
        String json = gson.toJson(params);
        for (Transport transport : transports) {
            uploads.store.insert(tracker, transport.getKey(), event, json);
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        callback.onTracked(bundle);
        uploads.schedule();
    }
}

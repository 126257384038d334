/*
 * Stand-in for the VPN SDK's upload manager (the SDK's reporting library is not served): the
 * trackers with their transports and the event store. schedule() uploads once the delay since the
 * first unsent event has passed (UploadRunnable kind 0 ends the wait, kind 1 uploads), so events
 * tracked together go in one upload.
 */
package reporting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.runtime.UploadRunnable;
import bolts.Task;
import bolts.TaskCompletionSource;
import logging.Logger;
import storage.EventStore;
import transport.Transport;

public class UploadManager {
    public static final Logger LOGGER = new Logger("UploadManager");
    /** How long events wait for more before an upload, in milliseconds. */
    public static final long DELAY = 500;

    /** A tracker: its label and the transports its events go through. */
    public static final class TrackerEntry {
        public final String label;
        public final List<Transport> events;

        public TrackerEntry(String label, List<Transport> transports) {
            this.label = label;
            this.events = new ArrayList<>(transports);
        }
    }

    public final Map<String, TrackerEntry> trackers = new HashMap<>();
    public final EventStore store;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private Task<Void> pending;

    public UploadManager(EventStore store) {
        this.store = store;
    }

    public void add(String tracker, String label, List<Transport> transports) {
        synchronized (trackers) {
            if (!trackers.containsKey(tracker)) {
                trackers.put(tracker, new TrackerEntry(label, transports));
            }
        }
    }

    public TrackerEntry get(String tracker) {
        synchronized (trackers) {
            return trackers.get(tracker);
        }
    }

    /** The coming upload: a new one after the delay, or the one already waiting. */
    public synchronized Task<Void> schedule() {
        if (pending == null) {
            TaskCompletionSource<Void> wait = new TaskCompletionSource<>();
            executor.schedule(new UploadRunnable(wait, 0), DELAY, TimeUnit.MILLISECONDS);
            pending = wait.getTask().continueWith(task -> {
                synchronized (this) {
                    pending = null;
                }
                new UploadRunnable(this, 1).run();
                return null;
            }, executor);
        }
        return pending;
    }
}

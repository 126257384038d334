/*
 * A Runnable with two behaviours chosen by kind: kind 0 cancels a TaskCompletionSource, and other
 * kinds run one upload pass for an UploadManager. The pass takes a copy of the manager's trackers
 * and reads each tracker's events from the content provider, grouped by transport key. Each
 * transport of that tracker gets the events stored under its key. When a transport reports
 * success, the ids it added to a list are deleted from the provider one at a time.
 */
package app.runtime;

import android.database.Cursor;
import android.net.Uri;

import com.anchorfree.ucr.UCRContentProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;
import reporting.UploadManager;
import storage.Event;
import storage.EventStore;
import bolts.TaskCompletionSource;
import transport.Transport;

public final class UploadRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public UploadRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Cancels the pending completion source.
                ((TaskCompletionSource) this.target).setCancelled();
                return;
            }
            default: {
                // Uploads the stored events of every tracker and deletes the ones that were sent.
                final UploadManager uploadManager = (UploadManager) this.target;
                Logger logger = UploadManager.LOGGER;
                Objects.requireNonNull(uploadManager);
                UploadManager.LOGGER.debug(null, "performUpload");
                HashMap<String, UploadManager.TrackerEntry> stringHashMap;
                // The map is copied under its lock, so the queries and uploads below run without
                // holding it, and the map can change in the meantime.
                synchronized (uploadManager.trackers) {
                    stringHashMap = new HashMap<>(uploadManager.trackers);
                }
                ArrayList<Transport> list;
                for (String string : stringHashMap.keySet()) {
                    UploadManager.TrackerEntry trackerEntry = stringHashMap.get(string);
                    // A key whose entry is null in the copy is skipped without querying the
                    // provider.
                    if (trackerEntry == null) {
                        continue;
                    }
                    final EventStore eventStore = uploadManager.store;
                    Objects.requireNonNull(eventStore);
                    Cursor cursor = null;
                    Map<String, List<Event>> storedEventsPerTransport;
                    try {
                        // Selects only rows whose _tracker column equals this key, passing the key
                        // as a bound selection argument.
                        cursor = eventStore.context.getContentResolver()
                                .query(UCRContentProvider.b(eventStore.context), null, "_tracker=?", new String[]{string},
                                null);
                        storedEventsPerTransport = eventStore.readEvents(cursor);
                    } catch (Throwable e) {
                        EventStore.LOGGER.error(e, "");
                        storedEventsPerTransport = Collections.emptyMap();
                    } finally {
                        // The cursor is closed on both the success and the failure path.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // The tracker's transports are copied under their own lock, in the same way as
                    // the tracker map.
                    synchronized (trackerEntry.events) {
                        list = new ArrayList<>(trackerEntry.events);
                    }
                    for (final Transport transport : list) {
                        final List<Event> list2 = storedEventsPerTransport.get(transport.getKey());
                        // A transport with no stored events for its key skips the upload call
                        // entirely.
                        if (list2 == null || list2.size() <= 0) {
                            continue;
                        }
                        final ArrayList<String> list3 = new ArrayList<String>();
                        Logger logger2 = UploadManager.LOGGER;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Transport upload: ");
                        sb.append(trackerEntry.label);
                        logger2.debug(null, sb.toString());
                        // list3 starts empty and only ids that the transport adds to it are
                        // deleted. On a false return nothing is deleted, so those rows remain in
                        // the provider.
                        if (transport.upload(uploadManager.store, list3, list2)) {
                            for (String s2 : list3) {
                                final EventStore store = uploadManager.store;
                                // Each id is appended as a path segment to the provider URI and
                                // deleted with no selection; for example, id 42 targets the
                                // provider URI followed by /42.
                                store.context.getContentResolver().delete(Uri.withAppendedPath(UCRContentProvider.b(store.context), s2), null, null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}

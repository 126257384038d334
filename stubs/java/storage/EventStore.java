/*
 * Stand-in for the VPN SDK's event store (the SDK's reporting library is not served), over the
 * event provider (UCRContentProvider): insert stores an event for one tracker and transport,
 * readEvents groups a query's rows by transport key.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.anchorfree.ucr.UCRContentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class EventStore {
    public static final Logger LOGGER = new Logger("EventStore");
    public final Context context;

    public EventStore(Context context) {
        this.context = context;
    }

    public void insert(String tracker, String transport, String event, String params) {
        ContentValues values = new ContentValues();
        values.put("_tracker", tracker);
        values.put("_transport", transport);
        values.put("_event", event);
        values.put("_params", params);
        context.getContentResolver().insert(UCRContentProvider.b(context), values);
    }

    public Map<String, List<Event>> readEvents(Cursor cursor) {
        Map<String, List<Event>> events = new HashMap<>();
        while (cursor.moveToNext()) {
            String transport = cursor.getString(cursor.getColumnIndexOrThrow("_transport"));
            List<Event> list = events.get(transport);
            if (list == null) {
                list = new ArrayList<>();
                events.put(transport, list);
            }
            list.add(new Event(cursor.getString(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("_event")),
                    cursor.getString(cursor.getColumnIndexOrThrow("_params"))));
        }
        return events;
    }
}

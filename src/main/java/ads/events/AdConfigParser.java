package ads.events;

import android.util.JsonReader;

import app.support.s0_2;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import e6.k_2;

import ads.events.d_2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import z6.en1;
import z6.gn1;
import z6.hn1;
import z6.ln1;

public final class AdConfigParser implements d_2 {
    public final Object actions;
    public final Object adConfigs;
    public final Object settings;

    public static AdConfigParser parse(Reader reader) throws hn1 {
        try {
            return new AdConfigParser(new JsonReader(reader));
        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            // All listed parse failures are wrapped in hn1, so callers handle one exception type.
            throw new hn1(e);
        } finally {
            // The reader is closed on success and on failure alike; a close error is ignored.
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public AdConfigParser(JsonReader reader) throws IOException, JSONException {
        // This stays an empty immutable list when no ad_configs key appears.
        List<en1> adConfigs = Collections.emptyList();
        ArrayList<ln1> actions = new ArrayList<>();
        reader.beginObject();
        gn1 settings = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("responses".equals(name)) {
                reader.beginArray();
                // Only the first response object is read before the array is closed.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name2 = reader.nextName();
                    if ("ad_configs".equals(name2)) {
                        List<en1> configList = new ArrayList<>();
                        // A repeated ad_configs key replaces the earlier list.
                        adConfigs = configList;
                        reader.beginArray();
                        while (reader.hasNext()) {
                            configList.add(new en1(reader));
                        }
                        reader.endArray();
                    } else if (name2.equals("common")) {
                        settings=new gn1(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else {
                if (!name.equals("actions")) {
                    continue;
                }
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    String actionName = null;
                    JSONObject actionInfo = null;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        if ("name".equals(key)) {
                            actionName = reader.nextString();
                        } else if ("info".equals(key)) {
                            actionInfo = s0_2.f(reader);
                        } else {
                            reader.skipValue();
                        }
                    }
                    // Actions without a name are dropped; info may be null.
                    if (actionName != null) {
                        actions.add(new ln1(actionName, actionInfo));
                    }
                    reader.endObject();
                }
            }
            // This closes the array opened by either the responses branch or the actions branch.
            reader.endArray();
        }
        this.actions = actions;
        this.adConfigs = adConfigs;
        if (settings == null) {
            // A missing common section is parsed from an empty object, so settings is never null.
            this.settings = new gn1(new JsonReader(new StringReader("{}")));
        } else {
            this.settings = settings;
        }
    }

    /**
     * This reuses the same three fields for adapters and a listener; the field names do not
     * describe these values.
     */
    public AdConfigParser(CustomEventAdapter adapter, CustomEventAdapter secondAdapter, k_2 listener) {
        this.settings = adapter;
        this.adConfigs = secondAdapter;
        this.actions = listener;
    }
}

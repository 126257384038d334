/*
 * Reads a service list from a JSONObject. getServices returns the strings of its "services" array
 * in order. The list is empty when that key is missing or does not hold an array, and a non-string
 * element comes back in its string form.
 */
package app.runtime;

import logging.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireshieldConfigReader {
    public static class ServiceList {
        public final JSONObject json;

        public ServiceList(JSONObject json) {
            this.json = json;
        }

        public List<String> getServices() {
            LinkedList<String> result = new LinkedList<>();
            JSONArray array = this.json.optJSONArray("services");
            for (int i = 0; array != null && i < array.length(); i++) {
                result.add(array.optString(i));
            }
            return result;
        }
    }

    public static final Logger LOG = new Logger("FireshieldConfigProvider");
}

/*
 * Stand-in for the VPN SDK's dependency registry (the SDK is not served): one process-wide map from
 * a type to its entry, an instance or a factory that makes one; resolve registers the override
 * when there is one, else the default, and answers what it registered.
 */
package m3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import di.Registry;

public final class DepsRegistry {
    private static final DepsRegistry INSTANCE = new DepsRegistry();

    public final Map<Class<?>, Entry> entries = new ConcurrentHashMap<>();

    public static DepsRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T resolve(Class<T> type, T override, T defaultValue) {
        T value = override != null ? override : defaultValue;
        entries.put(type, new Entry(value, null));
        return value;
    }

    /** The registered instance of a type, or null. */
    public <T> T get(Class<T> type) {
        Entry entry = entries.get(type);
        return entry == null ? null : type.cast(entry.instance);
    }

    /** The registered factory of a type, or null. */
    public Registry.Factory<?> factory(Class<?> type) {
        Entry entry = entries.get(type);
        return entry == null ? null : entry.factory;
    }

    public static final class Entry {
        public final Object instance;
        public final Registry.Factory<?> factory;

        public Entry(Object instance, Registry.Factory<?> factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }
}

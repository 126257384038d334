package ads.events;

import java.util.HashMap;

@Deprecated
public final class ExtrasHolder implements s5.f_2 {
    /**
     * The map is mutable and unsynchronized, and callers change it directly.
     */
    public final HashMap<String, Object> extras = new HashMap<>();
}

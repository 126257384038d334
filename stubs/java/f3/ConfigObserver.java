/*
 * Stand-in for the VPN SDK's config observer (the SDK is not served): holds the context and the
 * config tracker.
 */
package f3;

import android.content.Context;

public class ConfigObserver {
    public final Context context;
    public final com.anchorfree.sdk.l_2 tracker;

    public ConfigObserver(Context context, com.anchorfree.sdk.l_2 tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}

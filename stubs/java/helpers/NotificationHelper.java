/*
 * Stand-in for the VPN SDK's notification helper (the SDK is not served): the context the VPN
 * service builds its notifications with.
 */
package helpers;

import android.content.Context;

public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }
}

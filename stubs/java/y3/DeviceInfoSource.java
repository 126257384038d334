/*
 * Stand-in for the VPN SDK's device info source (the SDK is not served).
 */
package y3;

import android.content.Context;

public class DeviceInfoSource {
    public final Context context;

    public DeviceInfoSource(Context context) {
        this.context = context;
    }
}

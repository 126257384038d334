/*
 * Stand-in for the VPN SDK's credentials preload manager (the SDK is not served): holds the session,
 * its executor, the device info and the VPN router.
 */
package g4;

import java.util.concurrent.ExecutorService;

public class PreloadManager {
    public final com.anchorfree.sdk.j0_2 session;
    public final ExecutorService executor;
    public final y3.DeviceInfoSource deviceInfo;
    public final com.anchorfree.sdk.z_2 router;

    public PreloadManager(com.anchorfree.sdk.j0_2 session, ExecutorService executor, y3.DeviceInfoSource deviceInfo,
            com.anchorfree.sdk.z_2 router) {
        this.session = session;
        this.executor = executor;
        this.deviceInfo = deviceInfo;
        this.router = router;
    }
}

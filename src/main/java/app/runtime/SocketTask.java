/*
 * A Callable whose kind picks one of two jobs. Kind 0 deletes a named extra config from a
 * session's prefs. Any other kind protects a VPN descriptor's socket. The target and argument are
 * cast to the types each kind expects.
 */
package app.runtime;

import android.os.ParcelFileDescriptor;

import com.anchorfree.sdk.SdkSession;
import com.anchorfree.sdk.SessionConfigHolder;
import com.anchorfree.sdk.SharedPrefsConfigHolder;
import com.anchorfree.vpnsdk.vpnservice.VpnService2;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SocketTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SocketTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                SdkSession session = (SdkSession) target;
                String name = (String) argument;
                SessionConfigHolder.ConfigEditor editor = session.prefs.edit();
                SharedPrefsConfigHolder.Editor prefsEditor = (SharedPrefsConfigHolder.Editor) editor;
                // The client and sdk variants of the name are both queued for removal and
                // committed in one apply, before listeners are notified.
                prefsEditor.keysToRemove.add("sdk:config:extra:client:" + name);
                prefsEditor.keysToRemove.add("sdk:config:extra:sdk:" + name);
                prefsEditor.apply();
                session.notifyConfigChanged();
                return null;
            default:
                VpnService2 vpnService2 = (VpnService2) target;
                ParcelFileDescriptor vpnFdParcel = (ParcelFileDescriptor) argument;
                boolean protect = vpnService2.vpnService.protect(vpnFdParcel.getFd());
                // The descriptor is closed here after protect, so the caller hands over ownership
                // of it.
                vpnFdParcel.close();
                return Boolean.valueOf(protect);
        }
    }
}

package app.runtime;

import com.anchorfree.sdk.ConfigStorage;
import com.anchorfree.sdk.SdkSession;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Serializes the transport list into prefs under the transports key, then notifies about the
 * change.
 */
public final class TransportsSaveTask implements Callable {
    public final SdkSession manager;
    public final List transports;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SdkSession sdkSession = this.manager;
        List list = this.transports;
        String serialized = sdkSession.json.i(list);
        ConfigStorage.Editor editor = (ConfigStorage.Editor) sdkSession.prefs.edit();
        editor.putString("sdk:config:extra:transports", serialized);
        editor.apply();
        // Runs after apply, so the new value is handed to the editor before listeners are told.
        sdkSession.notifyConfigChanged();
        return null;
    }

    public TransportsSaveTask(SdkSession sdkSession, List list) {
        this.manager = sdkSession;
        this.transports = list;
    }
}

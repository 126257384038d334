/*
 * Callable with two jobs chosen by kind. With 0 it removes one carrier's stored remote config and
 * its time entry. Any other kind rebuilds the list of ClientInfo saved in session prefs.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.ConfigStorage;
import com.anchorfree.sdk.RemoteConfigPrefs;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SdkSession;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RemoteConfigTask implements Callable {
    public final int kind;
    public final Object target;

    public RemoteConfigTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.target;
                RemoteConfigPrefs remoteConfigPrefs = remoteConfigRepository.configPrefs;
                String str = remoteConfigRepository.carrier;
                ConfigStorage.Editor editor = (ConfigStorage.Editor) remoteConfigPrefs.prefs.edit();
                // Both removals go into the same editor and are handed over together by the
                // apply() that follows.
                editor.removedKeys.add(remoteConfigPrefs.key(str, "pref:config:remote"));
                editor.removedKeys.add(remoteConfigPrefs.key(str, "pref:config:remote:time:"));
                editor.apply();
                return null;
            default:
                SdkSession sdkSession = (SdkSession) this.target;
                ArrayList arrayList = new ArrayList();
                // The value json.c returns for each key's string, or for the empty string when
                // missing, is cast to ClientInfo. Null results are left out, so the list can be
                // shorter than the key set, or empty.
                for (String str2 : sdkSession.prefs.getKeys("sdk:config:extra:client")) {
                    ClientInfo clientInfo = (ClientInfo) sdkSession.json.c(sdkSession.prefs.getString(str2, ""), ClientInfo.class);
                    if (clientInfo != null) {
                        arrayList.add(clientInfo);
                    }
                }
                return arrayList;
        }
    }
}

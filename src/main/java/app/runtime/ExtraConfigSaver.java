/*
 * Callable that stores two JSON blobs for one client through a single editor: the ClientInfo under
 * the client prefix and the UnifiedSDKConfig under the sdk prefix. It then calls editor.a() and
 * sdk.d(), and returns null.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

public final class ExtraConfigSaver implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final String clientId;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig sdkConfig;

    public ExtraConfigSaver(com.anchorfree.sdk.j0_2 sdk, String clientId, ClientInfo clientInfo, UnifiedSDKConfig sdkConfig) {
        this.sdk = sdk;
        this.clientId = clientId;
        this.clientInfo = clientInfo;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.r_2.a_2 prefs = sdk.d.b();
        // Keys are the prefix plus the raw id; for example, clientId "abc" gives
        // sdk:config:extra:client:abc.
        String key = "sdk:config:extra:client:" + clientId;
        String clientJson = sdk.e.toJson(clientInfo);
        com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) prefs;
        editor.c(key, clientJson);
        editor.c("sdk:config:extra:sdk:" + clientId, sdk.e.toJson(sdkConfig));
        editor.a();
        sdk.d();
        return null;
    }
}

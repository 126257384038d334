/*
 * Callable that serialises a PatcherConfig with sdk.e.i and writes it under a key built from the
 * config-patcher prefix and the patcher id. It then calls editor.a() and sdk.d(). It returns null,
 * so only its side effects matter.
 */
package app.runtime;

import java.util.concurrent.Callable;

import patch.PatcherConfig;

public final class ConfigPatcherSaver implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final String patcherId;
    public final PatcherConfig config;

    public ConfigPatcherSaver(com.anchorfree.sdk.j0_2 sdk, String patcherId, PatcherConfig config) {
        this.sdk = sdk;
        this.patcherId = patcherId;
        this.config = config;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.r_2.a_2 prefs = sdk.d.b();
        String key = android.support.v4.media.a_2.b("sdk:config:extra:config-patcher:", patcherId);
        String configJson = sdk.e.i(config);
        com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) prefs;
        editor.c(key, configJson);
        editor.a();
        sdk.d();
        return null;
    }
}

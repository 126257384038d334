/*
 * Builds the session's ConfigPatcher list. For each key listed under
 * "sdk:config:extra:config-patcher" it reads the stored string, with "" as default, and converts
 * it to a ConfigPatcher. Results that come back null are skipped, so the list can be empty but
 * holds no null.
 */
package app.runtime;

import patchers.ConfigPatcher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigPatcherCollector implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;

    @Override
    public final Object call() {
        com.anchorfree.sdk.j0_2 sdk = this.sdk;
        Objects.requireNonNull(sdk);
        ArrayList<ConfigPatcher> patcherList = new ArrayList<>();
        for (String key : sdk.d.c("sdk:config:extra:config-patcher")) {
            ConfigPatcher patcher = sdk.e.c(sdk.d.d(key, ""), ConfigPatcher.class);
            if (patcher != null) {
                patcherList.add(patcher);
            }
        }
        return patcherList;
    }

    public ConfigPatcherCollector(com.anchorfree.sdk.j0_2 sdk) {
        this.sdk = sdk;
    }
}

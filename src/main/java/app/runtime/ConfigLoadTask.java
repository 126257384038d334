/*
 * Runs one of two jobs as a Callable, picked by kind. Kind 0 evicts the pooled connections of the
 * owner's OkHttp client and returns null. Any other kind reads the config patch entries stored for
 * the owner and returns them parsed as a list.
 */
package app.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {
    public final int kind;
    public final Object owner;
    public ConfigLoadTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ((DownloadClientHolder) owner).client.connectionPool().evictAll();
                return null;
            }
            default: {
                com.anchorfree.sdk.j0_2 session = (com.anchorfree.sdk.j0_2) owner;
                Objects.requireNonNull(session);
                ArrayList isSnapshot = new ArrayList();
                // Each name listed under the patcher key is looked up, and its text is parsed as
                // JSON into a ConfigPatch; entries that parse to null are left out, so the list
                // can be shorter than the name list or empty.
                Iterator<String> it = session.d.c("sdk:config:extra:middle-config-patcher").iterator();
                while (it.hasNext()) {
                    Object patch = session.e.fromJson(session.d.d(it.next(), ""), s3.ConfigPatch.class);
                    if (patch != null) {
                        isSnapshot.add((s3.ConfigPatch) patch);
                    }
                }
                return isSnapshot;
            }
        }
    }
}

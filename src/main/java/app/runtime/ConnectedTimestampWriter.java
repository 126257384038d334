/*
 * Stores the given timestamp as a long under "sdk:config:manual:connected-ts" through the editor
 * taken from sdk.d.b(), and calls a() on the editor only after the put. ValueCallable kind 0 reads
 * the same key back. Returns null.
 */
package app.runtime;

import java.util.concurrent.Callable;

public final class ConnectedTimestampWriter implements Callable {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final long timestamp;

    @Override
    public final Object call() {
        com.anchorfree.sdk.j0_2 sdk = this.sdk;
        long timestamp = this.timestamp;
        com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) sdk.d.b();
        editor.b.put("sdk:config:manual:connected-ts", timestamp);
        editor.a();
        return null;
    }

    public ConnectedTimestampWriter(com.anchorfree.sdk.j0_2 sdk, long timestamp) {
        this.sdk = sdk;
        this.timestamp = timestamp;
    }
}

/*
 * A callable that reads one value chosen by kind. Kind 0 returns the long under
 * "sdk:config:manual:connected-ts" that ConnectedTimestampWriter writes, with 0 as default. Any
 * other kind returns h() of an AFVpnService owner. Owner's type must match kind, or the cast
 * fails.
 */
package app.runtime;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int kind;
    public final Object owner;

    public ValueCallable(Object owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                com.anchorfree.sdk.j0_2 session = (com.anchorfree.sdk.j0_2) owner;
                return Long.valueOf(session.d.a("sdk:config:manual:connected-ts", 0L));
            }
            default: {
                AFVpnService service = (AFVpnService) owner;
                return service.h();
            }
        }
    }
}

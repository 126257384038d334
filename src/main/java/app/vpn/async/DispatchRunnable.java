/*
 * Runnable that carries two untyped values and an index that picks, at run time, how they are cast
 * and used, so callers must pair each index with matching value types.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

public final class DispatchRunnable implements Runnable {
    public final int mIndex;
    public final Object mValue;
    public final Object mValue2;

    public DispatchRunnable(Object object, Object object2, int index) {
        this.mIndex = index;
        this.mValue = object;
        this.mValue2 = object2;
    }

    // Index 0 unregisters a service callback; any other index forwards an event to the relay target.
    @Override
    public final void run() {
        switch (this.mIndex) {
            default: {
                EventRelay relay = (EventRelay)this.mValue;
                f4.n event = (f4.n)this.mValue2;
                relay.realId.c(event);
                return;
            }
            // Case 0 falls out of the switch into the unregister code below, while the default
            // branch returns before reaching it.
            case 0: 
        }
        // For index 0, mValue must be a g_2 and mValue2 a c_2, or these casts throw
        // ClassCastException.
        g_2 vpnService = (g_2)this.mValue;
        c_2 callback = (c_2)this.mValue2;
        vpnService.o.x.c.unregister(callback);
    }
}

/*
 * Handles events passed to onEvent. An ErrorEvent whose failure holds a CnlBlockedException makes
 * it pass the current time in milliseconds to sdk.e. A RefreshEvent makes it call listener.b. Any
 * other object is ignored.
 */
package app.runtime;

import com.anchorfree.sdk.exceptions.CnlBlockedException;

import bus.RefreshEvent;

public final class CnlBlockedListener implements EventListener {
    public final com.anchorfree.sdk.h_2 listener;
    public final com.anchorfree.sdk.j0_2 sdk;

    public CnlBlockedListener(com.anchorfree.sdk.h_2 listener, com.anchorfree.sdk.j0_2 sdk) {
        this.listener = listener;
        this.sdk = sdk;
    }

    @Override
    public final void onEvent(Object obj) {
        if (obj instanceof ErrorEvent && ((ErrorEvent) obj).failure.exception instanceof CnlBlockedException) {
            sdk.e(System.currentTimeMillis());
        }
        if (obj instanceof RefreshEvent) {
            listener.b();
        }
    }
}

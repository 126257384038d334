/*
 * Runnable whose behaviour depends on kind. Kind 0 starts the VPN on the transport held by the VPN
 * service. Any other kind treats source as an error queue: if it holds errors, it hands them to
 * each processor and then settles and clears the waiting callbacks.
 */
package app.vpn.async;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Iterator;
import java.util.Objects;

import callbacks.CompletableCallback;
import exceptions.VpnException;

public final class ErrorDispatchRunnable implements Runnable {
    // The source object.
    public final Object source;
    // The kind of runnable.
    public final int kind;

    public ErrorDispatchRunnable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        // How source is cast depends on kind, so pairing a source with the wrong kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                VpnTransportBase transport = ((AFVpnService) this.source).z;
                Objects.requireNonNull(transport, (String) null);
                transport.startVpn();
                return;
            }
            default: {
                com.anchorfree.vpnsdk.vpnservice.i_2 errorQueue = (com.anchorfree.vpnsdk.vpnservice.i_2) this.source;
                // With no pending errors nothing runs, and the callbacks in c stay registered for
                // a later dispatch.
                if (!errorQueue.b.isEmpty()) {
                    com.anchorfree.vpnsdk.vpnservice.i_2.f.a(null, "send %d errors to processor ", errorQueue.b.size());
                    VpnException error = null;
                    for (com.anchorfree.vpnsdk.vpnservice.i_2.a_2 processor : errorQueue.a) {
                        // Each processor receives the whole collection b, and error ends up
                        // holding what the last processor in iteration order returned.
                        error = processor.b(errorQueue.b);
                    }
                    // Iterate through event listeners and notify them
                    Iterator<CompletableCallback> iterator = errorQueue.c.iterator();
                    if (error != null) {
                        while (iterator.hasNext()) {
                            iterator.next().error(error);
                        }
                    } else {
                        while (iterator.hasNext()) {
                            iterator.next().complete();
                        }
                    }
                    // Clearing c means each callback is settled at most once per registration; b
                    // itself is not cleared here.
                    errorQueue.c.clear();
                }

            }
        }
    }
}

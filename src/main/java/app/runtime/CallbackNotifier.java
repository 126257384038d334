/*
 * Adapts a finished task to a CompletableCallback, and kind picks the behaviour. Kind 0 reports
 * either an error converted by ExceptionConverter or completion. Any other kind reports only
 * failures, cast to VpnException, and stays silent on success. Both branches return null.
 */
package app.runtime;

import callbacks.CompletableCallback;
import converters.ExceptionConverter;
import errors.VpnException;

public final class CallbackNotifier implements v2.h_2 {
    public final int kind;
    public final CompletableCallback callback;

    public CallbackNotifier(CompletableCallback callback, int kind) { this.kind = kind; this.callback = callback; }

    @Override
    public final Object a(v2.j_2 task) {
        switch (kind) {
            case 0: {
                CompletableCallback target = callback;
                if (task.o()) {
                    target.error(ExceptionConverter.convert(task.k()));
                } else {
                    target.complete();
                }
                return null;
            }
            default: {
                CompletableCallback target = callback;
                if (task.o()) {
                    target.error(VpnException.cast(task.k()));
                }
                return null;
            }
        }
    }
}

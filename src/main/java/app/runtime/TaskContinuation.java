/*
 * Continuation with two jobs chosen by kind. With 0 it loads the notifier's clients and sets up
 * FileDownloadTask kind 0 with this task as its extra, on the notifier's executor. Any other kind
 * reports the task's outcome to a CompletableCallback.
 */
package app.runtime;

import com.anchorfree.sdk.StateSwitchNotifier;

import completion.CompletableCallback;
import errors.VpnException;

public final class TaskContinuation implements v2.h_2 {
    public final int kind;
    public final Object target;

    public TaskContinuation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // v2.h_2
    public final Object a(v2.j_2 task) {
        switch (this.kind) {
            case 0:
                StateSwitchNotifier notifier = (StateSwitchNotifier) this.target;
                return notifier.clientsSource.loadClients().e(new FileDownloadTask(notifier, task, 0), notifier.executor, null);
            default:
                CompletableCallback callback = (CompletableCallback) this.target;
                if (task.o()) {
                    callback.error(VpnException.cast(task.k()));
                    // After error is called on the callback, the same k() value is rethrown rather
                    // than returned.
                    throw task.k();
                }
                callback.complete();
                return null;
        }
    }
}

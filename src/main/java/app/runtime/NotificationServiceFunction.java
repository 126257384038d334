/*
 * A continuation with three behaviours chosen by kind. Kind 0 records a non-null task result as
 * the StateHolder's state. Kind 1 takes the notification UI from the task and binds
 * SdkNotificationService through the shared binder unless a bind is already pending. It then
 * continues the binder's pending service task, or a failed task, with a NotificationTask. Other
 * kinds report the task outcome to a ResultCallback as either failure or success.
 */
package app.runtime;

import android.content.Intent;

import callbacks.ResultCallback;

import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.m0_2;

import control.VpnController;

import errors.SdkException;
import errors.ServiceBindException;

import java.util.Objects;

import logging.Logger;
import status.ConnectionStatus;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class NotificationServiceFunction implements Continuation {

    public final int kind;
    public final Object target;

    public NotificationServiceFunction(Object object, int pos) {
        this.kind = pos;
        this.target = object;
    }

    @Override
    public final Object then(final Task s) {
        switch (this.kind) {
            case 0: {
                final StateHolder holder = (StateHolder) this.target;
                Objects.requireNonNull(holder);
                // A null result leaves the previous state in place, but null is still returned to
                // the next step.
                if (s.getResult() != null) {
                    holder.state = (StateHolder.State) s.getResult();
                }
                return (StateHolder.State) s.getResult();
            }
            case 1: {
                final m0_2 notifications = (m0_2) this.target;
                Objects.requireNonNull(notifications);
                final m0_2.a_2 notificationUi = (m0_2.a_2) s.getResult();
                notifications.a.debug(null, "Got notification UI: %s", notificationUi);
                final NotificationServiceBinder binder = notifications.e;
                Task task = null;
                // Binds the notification service unless a bind is already pending.
                if (binder.pendingService == null) {
                    final Logger d2 = NotificationServiceBinder.LOGGER;
                    d2.debug(null, "bindService is null");
                    // Setting pendingService before binding makes later calls skip this block and
                    // reuse the same task instead of binding again.
                    binder.pendingService = new TaskCompletionSource();
                    binder.connection = binder.new Connection();
                    final Intent intent = new Intent(binder.context, SdkNotificationService.class);
                    // Flag 1 is Context.BIND_AUTO_CREATE. If bindService returns false, the
                    // pending source is cleared so the next call retries the bind, and this call
                    // gets a ServiceBindException task.
                    if (!binder.context.bindService(intent, binder.connection, 1)) {
                        binder.pendingService = null;
                        d2.debug(null, "return task with error");
                        task = Task.forError(new ServiceBindException());
                    }
                }
                // Reached when a bind is pending or has just started. The logged result and error
                // stay null until the service task completes.
                if (task == null) {
                    final Logger d3 = NotificationServiceBinder.LOGGER;
                    final Object[] array = new Object[3];
                    final Task serviceTask = binder.pendingService.getTask();
                    array[0] = serviceTask;
                    array[1] = serviceTask.getResult();
                    array[2] = binder.pendingService.getTask().getError();
                    d3.debug(null, "return service task %s result: %s error: %s", array);
                    task = binder.pendingService.getTask();
                }
                // continueWith runs the NotificationTask whether the task succeeds or fails, so
                // the bind error also reaches it.
                task.continueWith(new NotificationTask(notifications, notificationUi, 0));
                return null;
            }
            default: {
                final ResultCallback callback = (ResultCallback) this.target;
                final Logger h = VpnController.LOGGER;
                if (s.isFaulted()) {
                    // A faulted task never reaches success; its error is converted by
                    // SdkException.cast first.
                    callback.failure(SdkException.cast(s.getError()));
                }
                else {
                    final ConnectionStatus status = (ConnectionStatus) s.getResult();
                    // A successful task with a null status throws here instead of calling success.
                    Objects.requireNonNull(status);
                    callback.success(status);
                }
                return null;
            }
        }
    }
}

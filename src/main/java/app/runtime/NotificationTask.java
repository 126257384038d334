/*
 * Continuation with two jobs picked by kind. Kind 0 receives a Messenger from the preceding task,
 * builds an ongoing notification from the given content, and sends it in a message with what set
 * to 1. A null Messenger only logs a warning. Any other kind asks the credentials service held in
 * the preceding result to preload credentials for a string and a Bundle. Checked exceptions from
 * either path leave then unchanged through rethrow.
 */
package app.runtime;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.util.Objects;

public final class NotificationTask implements bolts.Continuation {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public NotificationTask(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object then(bolts.Task task) {
        try {
            switch (kind) {
                case 0: {
                    com.anchorfree.sdk.m0_2 notifier = (com.anchorfree.sdk.m0_2) this.owner;
                    com.anchorfree.sdk.m0_2.a_2 notificationContent = (com.anchorfree.sdk.m0_2.a_2) arg;
                    Objects.requireNonNull(notifier);
                    Messenger messenger = (Messenger) task.getResult();
                    if (messenger != null) {
                        Notification notification = null;
                        // With no content, the message is still sent, carrying a null
                        // notification.
                        if (notificationContent != null) {
                            Notification.Builder builder = null;
                            // From API 26 a builder needs a channel id. When the content's channel
                            // id is empty, the builder stays null and a null notification is sent.
                            // On API 25 and below the builder is made without a channel.
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (notificationContent.d.length() == 0) {
                                    notifier.a.warning(null, "Achtung - will get empty channel on O");
                                } else {
                                    builder = new Notification.Builder(notifier.b, notificationContent.d);
                                }
                            } else {
                                builder = new Notification.Builder(notifier.b);
                            }
                            if (builder != null) {
                                // Ongoing keeps the user from swiping the notification away, and
                                // only-alert-once stops repeated sound or vibration when it is
                                // reposted.
                                builder = builder.setSmallIcon(notificationContent.c)
                                        .setContentTitle(notificationContent.a)
                                        .setContentText(notificationContent.b)
                                        .setContentIntent(notificationContent.e)
                                        .setLargeIcon(notificationContent.f)
                                        .setOnlyAlertOnce(true)
                                        .setOngoing(true);
                                // The big text style repeats the content text, so the expanded
                                // view shows all of it instead of one line.
                                Notification.BigTextStyle style = new Notification.BigTextStyle();
                                String str = notificationContent.b;
                                notification = builder.setStyle(style.bigText(str)).build();
                            }
                        }
                        notifier.a.debug(null,
                                "Sending notification to service %s", notification);
                        messenger.send(Message.obtain(null, 1, notification));
                    } else {
                        notifier.a
                                .warning(null, "Failed to bind to notification service");
                    }
                    return null;
                }
                default: {
                    String str = (String) this.owner;
                    Bundle bundle = (Bundle) this.arg;
                    m4.Logger logger = g4.Credentials.LOG;
                    g4.CredentialsHolder holder = (g4.CredentialsHolder) task.getResult();
                    // getResult is null for a faulted task. A fault, a missing holder or a missing
                    // service each make this a no-op that returns null.
                    if (!task.isFaulted() && holder != null) {
                        p4.CredentialsService credentialsService = holder.service;
                        if (credentialsService != null) {
                            credentialsService.preloadCredentials(str, bundle);
                        }
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casting to the erased T lets a checked Throwable, such as a RemoteException from
     * messenger.send, escape without being wrapped. The RuntimeException return type exists only
     * so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Stand-in for the VPN SDK's notification service source (the SDK is not served): the bind of
 * SdkNotificationService that NotificationServiceFunction kind 1 starts; pendingService yields the
 * service's Messenger once it is connected and is cleared when the service goes.
 */
package app.runtime;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import bolts.TaskCompletionSource;
import logging.Logger;

public class NotificationServiceBinder {
    public static final Logger LOGGER = new Logger("NotificationServiceSource");

    public final Context context;
    public volatile TaskCompletionSource<Messenger> pendingService;
    public volatile Connection connection;

    public NotificationServiceBinder(Context context) {
        this.context = context;
    }

    public class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LOGGER.debug(null, "onServiceConnected");
            TaskCompletionSource<Messenger> source = pendingService;
            if (source == null || connection != this) {
                return;
            }
            source.trySetResult(new Messenger(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LOGGER.debug(null, "onServiceDisconnected");
            pendingService = null;
        }
    }
}

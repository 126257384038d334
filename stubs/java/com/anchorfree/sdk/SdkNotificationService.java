/*
 * Stand-in for the VPN SDK's notification service (the SDK is not served): clients bind it and send
 * its Messenger what=1 with the connection notification as obj; it posts that notification (on its
 * channel, made if missing) or, for a null obj, removes it.
 */
package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.garletra.livelocation.numberlocator.R;

public class SdkNotificationService extends Service {
    /** The id of the connection notification. */
    public static final int NOTIFICATION_ID = 3333;

    private Messenger messenger;

    @Override
    public void onCreate() {
        super.onCreate();
        messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 1) {
                return false;
            }
            show((Notification) message.obj);
            return true;
        }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void show(Notification notification) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (notification == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(notification.getChannelId()) == null) {
            NotificationChannel channel = new NotificationChannel(notification.getChannelId(),
                    getString(R.string.default_connect_channel_title), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(getString(R.string.default_connect_channel_description));
            manager.createNotificationChannel(channel);
        }
        manager.notify(NOTIFICATION_ID, notification);
    }
}

/*
 * Stand-in for the VPN SDK's connection notification manager (the SDK is not served). On each new
 * VPN state it loads the notification config from the session's store (NotificationConfigTask kind 1),
 * builds what the notification shows in that state (a_2: the state's title and message of the
 * config, else the app's name and the default message of the state), then binds
 * SdkNotificationService and sends it the notification (NotificationServiceFunction kind 1, which
 * goes on with NotificationTask kind 0). A disabled config, or a state with no message (idle,
 * connecting, disconnecting by default), gives no a_2: the service then removes the notification.
 */
package com.anchorfree.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garletra.livelocation.numberlocator.R;

import app.runtime.NotificationConfigTask;
import app.runtime.NotificationServiceBinder;
import app.runtime.NotificationServiceFunction;
import app.vpn.async.VpnState;
import bolts.Task;
import callback.VpnStateListener;
import errors.VpnException;

public class m0_2 implements VpnStateListener {
    /** The extra the notification's click intent carries. */
    public static final String EXTRA_NOTIFICATION = "anchorfree:sdk:extra:notification";

    public final m4.Logger a = new m4.Logger("NotificationManager");
    public final Context b;
    public final NotificationServiceBinder e;
    private final j0_2 session;
    private final SdkSession store;

    public m0_2(Context context, j0_2 session, SdkSession store) {
        this.b = context;
        this.session = session;
        this.store = store;
        this.e = new NotificationServiceBinder(context);
    }

    /** What the notification shows: title a, text b, small icon c, channel d, click intent e, large icon f. */
    public static final class a_2 {
        public final CharSequence a;
        public final String b;
        public final int c;
        public final String d;
        public final PendingIntent e;
        public final Bitmap f;

        public a_2(CharSequence title, String text, int smallIcon, String channel, PendingIntent click, Bitmap icon) {
            this.a = title;
            this.b = text;
            this.c = smallIcon;
            this.d = channel;
            this.e = click;
            this.f = icon;
        }

        @Override
        public String toString() {
            return "NotificationUI{title=" + a + ", text=" + b + ", smallIcon=" + c + ", channel='" + d + "'}";
        }
    }

    @Override
    public void onStateChanged(VpnState state) {
        Task.call(new NotificationConfigTask(store, 1), session.b)
                .onSuccess(task -> ui((NotificationConfig) task.getResult(), state), session.b)
                .continueWith(new NotificationServiceFunction(this, 1));
    }

    @Override
    public void onError(VpnException e) {
    }

    private a_2 ui(NotificationConfig config, VpnState state) {
        a.debug(null, "manageNotification: state %s", state);
        if (config == null || config.disabled) {
            return null;
        }
        NotificationConfig.StateNotification texts;
        String message = null;
        switch (state) {
            case CONNECTED:
                texts = config.connected;
                message = b.getString(R.string.default_notification_connected_message);
                break;
            case PAUSED:
                texts = config.paused;
                message = b.getString(R.string.default_notification_paused_message);
                break;
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
            case CONNECTING_VPN:
                texts = config.connecting;
                break;
            case IDLE:
                texts = config.idle;
                break;
            default:
                texts = null;
        }
        if (texts != null && !TextUtils.isEmpty(texts.message)) {
            message = texts.message;
        }
        if (message == null) {
            return null;
        }
        CharSequence title = texts != null && !TextUtils.isEmpty(texts.title)
                ? texts.title : b.getApplicationInfo().loadLabel(b.getPackageManager());
        int smallIcon = config.smallIconId != 0 ? config.smallIconId : android.R.drawable.ic_lock_lock;
        return new a_2(title, message, smallIcon, config.channelId, click(config), config.icon);
    }

    /** Opens the config's click action, else the app's launcher activity. */
    private PendingIntent click(NotificationConfig config) {
        Intent intent = TextUtils.isEmpty(config.clickAction)
                ? b.getPackageManager().getLaunchIntentForPackage(b.getPackageName())
                : new Intent(config.clickAction);
        if (intent == null) {
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_NOTIFICATION, true);
        return PendingIntent.getActivity(b, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

/*
 * A Callable whose kind picks the job done on the source object. Kind 0 returns the holder's
 * current config. Any other kind rebuilds a NotificationConfig from Base64 bytes stored in the
 * session's prefs. Those bytes are first read as a NotificationConfig; only if that read throws
 * are they read again as a NotificationSettings and copied field by field into a builder. When
 * neither read yields an object, a default-built config is returned, so this path never returns
 * null.
 */
package app.runtime;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SdkSession;

import java.util.concurrent.Callable;

import config.ConfigHolder;
import notification.NotificationSettings;

public final class NotificationConfigTask implements Callable {
    public final int kind;
    public final Object source;

    public NotificationConfigTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        int i = kind;
        Object subject = source;
        switch (i) {
            case 0:
                return ((ConfigHolder) subject).current;
            default: {
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append("sdk:config:extra:");
                keyBuilder.append("notification");
                // The prefs value under "sdk:config:extra:notification" holds a marshalled Parcel,
                // decoded here with Base64 flags 0 (DEFAULT).
                byte[] bytes = Base64.decode(((SdkSession) subject).prefs.getString(keyBuilder.toString(), ""), 0);
                // Stored data is either a NotificationConfig or the older NotificationSettings format
                try {
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    // unmarshall leaves the data position at the end of the bytes, so it is reset
                    // to 0 before reading.
                    parcel.setDataPosition(0);
                    NotificationConfig config = (NotificationConfig) parcel.readParcelable(NotificationConfig.class.getClassLoader());
                    parcel.recycle();
                    // A null result that comes without an exception skips the legacy path and
                    // falls through to the default config.
                    if (config != null) {
                        return config;
                    }
                } catch (Throwable e) {
                    NotificationSettings settings;
                    try {
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(bytes, 0, bytes.length);
                        parcel.setDataPosition(0);
                        settings = (NotificationSettings) parcel.readParcelable(NotificationSettings.class.getClassLoader());
                        parcel.recycle();
                    } catch (Throwable e1) {
                        // A failing legacy read is treated like a missing one and ends in the
                        // default config.
                        settings = null;
                    }
                    if (settings != null) {
                        // Each optional field is copied only when it is non-null, otherwise the
                        // builder keeps its default; smallIconId is copied unconditionally.
                        NotificationConfig.Builder builder = NotificationConfig.newBuilder().channelId(settings.channelId);
                        if (settings.disabled) {
                            builder.disabled();
                        }

                        Bitmap icon = settings.icon;
                        if (icon != null) {
                            builder.icon(icon);
                        }

                        String clickAction = settings.clickAction;
                        if (clickAction != null) {
                            builder.clickAction(clickAction);
                        }

                        NotificationSettings.ActionText actionText = settings.idleText;
                        if (actionText != null) {
                            builder.inIdle(actionText.title, actionText.message);
                        }

                        actionText = settings.pauseText;
                        if (actionText != null) {
                            builder.inPause(actionText.title, actionText.message);
                        }

                        actionText = settings.cnlText;
                        if (actionText != null) {
                            builder.inCnl(actionText.title, actionText.message);
                        }

                        actionText = settings.connectingText;
                        if (actionText != null) {
                            builder.inConnecting(actionText.title, actionText.message);
                        }

                        actionText = settings.connectedText;
                        if (actionText != null) {
                            builder.inConnected(actionText.title, actionText.message);
                        }

                        builder.smallIconId(settings.smallIconId);
                        return builder.build();
                    }
                }

                // Reached when the first read gave null or when both reads failed.
                return NotificationConfig.newBuilder().build();
            }
        }
    }
}

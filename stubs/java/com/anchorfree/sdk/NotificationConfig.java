/*
 * Stand-in for the VPN SDK's connection notification config (the SDK is not served): the channel,
 * whether the notification is shown at all, its icons, the click action and a title and message for
 * each state. The SDK stores it as a Parcel (NotificationConfigTask kind 1 reads it back).
 */
package com.anchorfree.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationConfig implements Parcelable {
    /** The channel the notification is posted on when the config names none. */
    public static final String DEFAULT_CHANNEL = "vpn";

    public final String channelId;
    public final boolean disabled;
    public final Bitmap icon;
    public final String clickAction;
    public final int smallIconId;
    public final StateNotification idle;
    public final StateNotification paused;
    public final StateNotification cnl;
    public final StateNotification connecting;
    public final StateNotification connected;

    NotificationConfig(Builder builder) {
        channelId = builder.channelId;
        disabled = builder.disabled;
        icon = builder.icon;
        clickAction = builder.clickAction;
        smallIconId = builder.smallIconId;
        idle = builder.idle;
        paused = builder.paused;
        cnl = builder.cnl;
        connecting = builder.connecting;
        connected = builder.connected;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The title and message shown in one state; either may be null. */
    public static final class StateNotification {
        public final String title;
        public final String message;

        public StateNotification(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static final class Builder {
        String channelId = DEFAULT_CHANNEL;
        boolean disabled;
        Bitmap icon;
        String clickAction;
        int smallIconId;
        StateNotification idle;
        StateNotification paused;
        StateNotification cnl;
        StateNotification connecting;
        StateNotification connected;

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder disabled() {
            disabled = true;
            return this;
        }

        public Builder icon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public Builder clickAction(String clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public Builder smallIconId(int smallIconId) {
            this.smallIconId = smallIconId;
            return this;
        }

        public Builder inIdle(String title, String message) {
            idle = new StateNotification(title, message);
            return this;
        }

        public Builder inPause(String title, String message) {
            paused = new StateNotification(title, message);
            return this;
        }

        public Builder inCnl(String title, String message) {
            cnl = new StateNotification(title, message);
            return this;
        }

        public Builder inConnecting(String title, String message) {
            connecting = new StateNotification(title, message);
            return this;
        }

        public Builder inConnected(String title, String message) {
            connected = new StateNotification(title, message);
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeInt(disabled ? 1 : 0);
        dest.writeParcelable(icon, flags);
        dest.writeString(clickAction);
        dest.writeInt(smallIconId);
        for (StateNotification texts : new StateNotification[] {idle, paused, cnl, connecting, connected}) {
            dest.writeInt(texts == null ? 0 : 1);
            if (texts != null) {
                dest.writeString(texts.title);
                dest.writeString(texts.message);
            }
        }
    }

    private static StateNotification readTexts(Parcel in) {
        return in.readInt() == 0 ? null : new StateNotification(in.readString(), in.readString());
    }

    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            Builder builder = newBuilder().channelId(in.readString());
            builder.disabled = in.readInt() != 0;
            builder.icon = in.readParcelable(Bitmap.class.getClassLoader());
            builder.clickAction = in.readString();
            builder.smallIconId = in.readInt();
            builder.idle = readTexts(in);
            builder.paused = readTexts(in);
            builder.cnl = readTexts(in);
            builder.connecting = readTexts(in);
            builder.connected = readTexts(in);
            return builder.build();
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };
}

/*
 * Stand-in for the VPN SDK's older notification settings (the SDK is not served): the Parcel format
 * stored before NotificationConfig, which NotificationConfigTask kind 1 still reads and converts.
 */
package notification;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationSettings implements Parcelable {
    public String channelId;
    public boolean disabled;
    public Bitmap icon;
    public String clickAction;
    public int smallIconId;
    public ActionText idleText;
    public ActionText pauseText;
    public ActionText cnlText;
    public ActionText connectingText;
    public ActionText connectedText;

    /** The title and message of one state. */
    public static class ActionText {
        public final String title;
        public final String message;

        public ActionText(String title, String message) {
            this.title = title;
            this.message = message;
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
        for (ActionText text : new ActionText[] {idleText, pauseText, cnlText, connectingText, connectedText}) {
            dest.writeInt(text == null ? 0 : 1);
            if (text != null) {
                dest.writeString(text.title);
                dest.writeString(text.message);
            }
        }
    }

    private static ActionText readText(Parcel in) {
        return in.readInt() == 0 ? null : new ActionText(in.readString(), in.readString());
    }

    public static final Creator<NotificationSettings> CREATOR = new Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
            NotificationSettings settings = new NotificationSettings();
            settings.channelId = in.readString();
            settings.disabled = in.readInt() != 0;
            settings.icon = in.readParcelable(Bitmap.class.getClassLoader());
            settings.clickAction = in.readString();
            settings.smallIconId = in.readInt();
            settings.idleText = readText(in);
            settings.pauseText = readText(in);
            settings.cnlText = readText(in);
            settings.connectingText = readText(in);
            settings.connectedText = readText(in);
            return settings;
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    };
}

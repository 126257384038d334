/*
 * Stand-in for the VPN SDK's notification config (the SDK is not served): the channel and texts of
 * the notification the VPN service shows while it reconnects in the foreground.
 */
package config;

public class NotificationConfig {
    public final String channelId;
    public final String title;
    public final String text;
    public final int smallIcon;

    public NotificationConfig(String channelId, String title, String text, int smallIcon) {
        this.channelId = channelId;
        this.title = title;
        this.text = text;
        this.smallIcon = smallIcon;
    }
}

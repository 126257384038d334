/*
 * Stand-in for the VPN SDK's logger under its short package name (the SDK is not served): the
 * tagged logger of logging.Logger, with the message-first forms log(throwable, format, args...) at
 * the info level, and warning.
 */
package m4;

import android.util.Log;

public class Logger extends logging.Logger {
    public Logger(String tag) {
        super(tag);
    }

    public void log(Throwable th, String format, Object... args) {
        log(Log.INFO, th, format, args);
    }

    public void warning(Throwable th, String format, Object... args) {
        log(Log.WARN, th, format, args);
    }
}

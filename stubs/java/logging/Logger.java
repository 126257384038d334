/*
 * Stand-in for the VPN SDK's logger (the SDK is not served): a tagged logger over android.util.Log
 * with one process-wide level, set through the SDK core (l0_2.c().a.c(level)).
 */
package logging;

import android.util.Log;

public class Logger {
    /** The lowest android.util.Log priority that is written; Log.ERROR until the app sets it. */
    public static volatile int level = Log.ERROR;

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable th, String format, Object... args) {
        log(Log.DEBUG, th, format, args);
    }

    public void error(Throwable th, String format, Object... args) {
        log(Log.ERROR, th, format, args);
    }

    public void warn(Throwable th) {
        log(Log.WARN, th, "");
    }

    public void log(int priority, Throwable th, String format, Object... args) {
        if (priority < level) {
            return;
        }
        String message = args.length == 0 ? String.valueOf(format) : String.format(format, args);
        Log.println(priority, tag, th == null ? message : message + "\n" + Log.getStackTraceString(th));
    }

    /** debug, as the SDK's log(). */
    public void log(Throwable th, String format, Object... args) {
        debug(th, format, args);
    }

    /** debug under the SDK's short name. */
    public void a(Throwable th, String format, Object... args) {
        debug(th, format, args);
    }

    /** error under the SDK's short name. */
    public void c(Throwable th, String format, Object... args) {
        error(th, format, args);
    }

    public void info(String message) {
        log(Log.INFO, null, message);
    }
}

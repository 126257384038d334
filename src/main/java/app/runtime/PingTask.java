/*
 * A Callable whose kind selects the job. Kind 0 reports whether the reconnect pref equals 1. Any
 * other kind ends a ping session and wraps its outcome in a PingResultData. The session work runs
 * while holding the PingSession's monitor, so handle and pendingResult are read and cleared as one
 * step.
 */
package app.runtime;

import com.anchorfree.pingtool.PingResult;
import com.anchorfree.sdk.SdkSession;

import java.util.Objects;
import java.util.concurrent.Callable;

import net.qualezo.PingResultData;
import net.qualezo.PingSession;

import org.json.JSONException;

public final class PingTask implements Callable {
    public final int kind;
    public final Object target;

    public PingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws JSONException {
        int i = kind;
        Object subject = target;
        switch (i) {
            case 0:
                // The default of 1 makes an absent key count as true.
                return Boolean.valueOf(((SdkSession) subject).prefs.getLong("sdk:config:extra:reconnect", 1) == 1);
            default:
                PingSession pingSession = (PingSession) subject;
                synchronized (pingSession) {
                    // With no running ping and no stored result, the reply is "invalid" and its
                    // fourth argument is false.
                    if (pingSession.handle == 0) {
                        if (pingSession.pendingResult == null) {
                            PingResultData pingResultData = new PingResultData("ping command", "invalid", "", false, false);
                            return pingResultData;
                        }
                    }
                    PingResultData pingResultData;
                    if (pingSession.handle != 0) {
                        PingResult pingResult = pingSession.pinger.stopPing(pingSession.handle);
                        if (pingResult == null) {
                            pingResult = PingResult.EMPTY_RESULT;
                        }
                        // Clearing the handle makes the next call take the pending or invalid
                        // branch instead of stopping the ping again.
                        pingSession.handle = 0;
                        pingResultData = new PingResultData("ping command", PingSession.statusOf(pingResult), pingResult.getIsAddess(), true, false);
                    } else {
                        PingResult pingResult = pingSession.pendingResult;
                        Objects.requireNonNull(pingResult, (String) null);
                        pingResultData = new PingResultData("ping command", PingSession.statusOf(pingResult), pingResult.getIsAddess(), true, false);
                        // The stored result is consumed, so the next call reports invalid unless a
                        // new ping has started.
                        pingSession.pendingResult = null;
                    }
                    return pingResultData;
                }
        }
    }
}

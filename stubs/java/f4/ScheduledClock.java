/*
 * Stand-in for the VPN SDK's scheduling clock (the SDK is not served): holds the context and its
 * scheduler.
 */
package f4;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledClock implements Clock {
    public final Context context;
    public final ScheduledExecutorService scheduler;

    public ScheduledClock(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }
}

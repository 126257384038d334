package c6;

import com.google.android.gms.common.util.DefaultClock;

import javax.annotation.concurrent.GuardedBy;

public final class y0 {
    @GuardedBy("lock")
    public long b;
    public final Object c;
    public long a;

    /**
     * Returns whether the action should be executed.
     *
     * @return true if the action should be executed; false otherwise.
     */
    public final boolean a() {
        boolean allowed;
        synchronized (this.c) {
            long now = DefaultClock.getInstance().currentTimeMillis();
            // A refused call leaves b unchanged, so the wait always counts from the last allowed
            // call.
            if (this.b + this.a > now) {
                allowed = false;
            } else {
                this.b = now;
                allowed = true;
            }
        }
        return allowed;
    }

    public y0(long interval) {
        // Starting at Long.MIN_VALUE keeps b + a far below any clock reading, so the first call
        // passes.
        this.b = Long.MIN_VALUE;
        this.c = new Object();
        this.a = interval;
    }
}

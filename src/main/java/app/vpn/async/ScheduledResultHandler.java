/*
 * VpnEventListener that settles a bolts TaskCompletionSource from the first connection outcome:
 * onConnected completes it with null and onStatus fails it with the StatusInfo. Both cancel the
 * scheduled future first, and progress and data events are ignored.
 */
package app.vpn.async;

import android.os.Parcelable;

import java.util.concurrent.ScheduledFuture;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import errors.StatusInfo;
import bolts.TaskCompletionSource;

public class ScheduledResultHandler implements VpnEventListener {
    public final ScheduledFuture future;
    public final TaskCompletionSource callback;

    public ScheduledResultHandler(h_2 service, ScheduledFuture future, TaskCompletionSource callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void onProgress(long uploadedBytes, long uploadedPackets) {

    }

    @Override
    public void onData(Parcelable parcelable) {

    }

    @Override
    public void onConnected() {
        if (future != null) {
            // cancel(false) does not interrupt a run that has already started, and a null future
            // is allowed.
            future.cancel(false);
        }
        // The try variants do nothing once the source is complete, so only the first outcome
        // counts.
        callback.trySetResult(null);
    }

    @Override
    public void onStatus(StatusInfo status) {
        if (future != null) {
            future.cancel(false);
        }
        callback.trySetError(status);
    }


}

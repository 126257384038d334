/*
 * Stand-in for the VPN SDK's reconnect manager (the SDK is not served). j() keeps each start's
 * arguments; a(reason) runs the tree's ReconnectRunnable on the router: a stop that pauses the
 * session, then the same start again (k is set while that runs). h turns reconnecting on, i is the
 * notification of a reconnect in the foreground, f() forgets the session after a full stop.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.R;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import app.vpn.async.ReconnectRunnable;
import callbacks.CompletableCallback;
import callbacks.ConnectCallback;
import config.NotificationConfig;
import config.StartArguments;
import errors.VpnException;

public class a_2 {
    public volatile boolean h = true;
    public volatile boolean k;
    public final NotificationConfig i =
            new NotificationConfig("vpn_reconnect", "VPN", "Reconnecting", R.drawable.stat_sys_warning);
    public h_2 router;
    private volatile StartArguments last;

    public void j(StartArguments args) {
        last = args;
    }

    public void f() {
        last = null;
        k = false;
    }

    /** Reconnects the running session for this reason; callback (may be null) gets the restart's outcome. */
    public void a(VpnException reason, ConnectCallback callback) {
        StartArguments args = last;
        if (args == null) {
            return;
        }
        router.s.execute(new ReconnectRunnable(router, () -> restart(args, callback), reason.reason, reason));
    }

    private void restart(StartArguments args, ConnectCallback callback) {
        k = true;
        router.start(args.country, args.reason, true, args.params, args.extras, new CompletableCallback() {
            @Override
            public void complete() {
                k = false;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void error(VpnException e) {
                k = false;
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}

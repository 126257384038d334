/*
 * Stand-in for the VPN SDK's binder of the VPN service (the SDK is not served): what a bound client
 * calls. Each command runs as the tree's binder task on the router's executor: StartRunnable2,
 * StopRunnable, and RegisterStatusCallbackTask / RegisterCallbackTask / RegisterStatusListenerTask
 * for the client's state, traffic and error callbacks.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Binder;
import android.os.Bundle;

import app.vpn.async.ExceptionParcel;
import app.vpn.async.RegisterCallbackTask;
import app.vpn.async.RegisterStatusCallbackTask;
import app.vpn.async.RegisterStatusListenerTask;
import app.vpn.async.StartRunnable2;
import app.vpn.async.StopRunnable;
import app.vpn.async.VpnState;
import callbacks.CompletableCallback;
import creds.VpnCredentials;
import credentials.CredentialsSource;
import errors.VpnException;
import logging.Logger;
import net.qualezo.SocketProtector;
import remote.VpnControl;
import session.SessionParams;
import vpnconfig.AppPolicy;

public class g_2 extends Binder implements VpnControl {
    public final AFVpnService o;
    public final Logger q = new Logger("VpnBinder");

    public g_2(AFVpnService service) {
        this.o = service;
    }

    /** A bound client: where credentials come from, and its state, traffic and error callbacks. */
    public void attach(CredentialsSource.Loader credentials, e_2 states, c_2 traffic, d_2 errors) {
        o.G.u = credentials;
        o.G.s.execute(new RegisterStatusCallbackTask(this, states));
        o.G.s.execute(new RegisterCallbackTask(this, traffic));
        o.G.s.execute(new RegisterStatusListenerTask(this, errors));
    }

    @Override
    public void start(String country, String reason, AppPolicy policy, Bundle extras, CompletableCallback callback) {
        o.G.s.execute(new StartRunnable2(this, country, reason, new SessionParams(country, null), extras, callback,
                new a_2() {
                    @Override
                    public void C0() {
                    }

                    @Override
                    public void E2(ExceptionParcel error) {
                        callback.error(error.exception);
                    }
                }));
    }

    @Override
    public void updateRules(String country, String reason, Bundle extras, CompletableCallback callback) {
        o.G.s.execute(() -> {
            if (o.G.a() != VpnState.CONNECTED) {
                callback.error(new VpnException("wrong_state", "VPN is " + o.G.a(), null));
                return;
            }
            o.G.o.startInfo = extras;
            callback.complete();
        });
    }

    @Override
    public void stop(String reason, CompletableCallback callback) {
        o.G.s.execute(new StopRunnable(this, reason, callback, null));
    }

    @Override
    public VpnState state() {
        return o.G.a();
    }

    @Override
    public SessionParams params() {
        VpnCredentials credentials = o.G.o.d;
        return credentials == null ? null : new SessionParams(credentials.country, credentials.server);
    }

    @Override
    public SocketProtector protector() {
        return null;
    }
}

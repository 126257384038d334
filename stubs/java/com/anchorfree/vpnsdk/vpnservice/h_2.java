/*
 * Stand-in for the VPN SDK's router of the VPN service (the SDK is not served), written from the
 * app/vpn/async pieces that use it. start() runs StartVpnCallable, ConnectTask (credentials; after
 * a failure its ConditionalConnectStep reloads them, then goes on with the failure), ConnectTask2
 * (transport connect, with ConnectTimeoutTask and ScheduledResultHandler) and StopTask
 * (the start's outcome), then TrackingTask (tracks the attempt, and the session's end once q's
 * cancellation is cancelled); k() stops, cancelling it: SetRestartFlagTask (transport disconnect),
 * then StopCompleteHandler (IDLE, or PAUSED for a reconnect). The transport's events come back here:
 * connected (CONNECTED), progress (the traffic counters, TrafficStats), status (a failure).
 * States, counters and failures go to the client through RemoteCallbacks.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.vpn.async.ConnectTask;
import app.vpn.async.ConnectTask2;
import app.vpn.async.SetRestartFlagTask;
import app.vpn.async.StartVpnCallable;
import app.vpn.async.StopCompleteHandler;
import app.vpn.async.StopTask;
import app.vpn.async.TrafficStats;
import app.vpn.async.TransportClient;
import app.vpn.async.VpnEventListener;
import app.vpn.async.VpnState;
import app.vpn.async.VpnTransportBase;
import app.runtime.TrackingTask;
import app.runtime.ValueHolder;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;
import callbacks.CompletableCallback;
import callbacks.ConnectCallback;
import config.StartArguments;
import connection.ConnectionResult;
import control.StartController;
import creds.VpnCredentials;
import credentials.CredentialsSource;
import errors.StatusInfo;
import errors.VpnException;
import errors.WrongStateException;
import helpers.RemoteCallbacks;
import logging.Logger;
import session.SessionConfig;
import session.SessionInfo;
import session.SessionParams;
import tracking.ConnectionTracker;

public class h_2 {
    /** How long the transport may take to connect, in milliseconds. */
    public static final int CONNECT_TIMEOUT = 30000;

    /** A part of the session that a start may keep for the next one. */
    public static final class Switch {
        public volatile boolean enabled = true;
    }

    /** Builds a start's arguments and keeps them on the state holder. */
    public final class Starts {
        /** The stand-in tunnel is one exchange with its server: a reconnect keeps neither it nor its credentials. */
        public StartArguments create(String country, String reason, SessionParams params, Bundle extras, Bundle previous) {
            n_2.debug(null, "Start arguments for %s (previous start: %s)", country, previous != null);
            return new StartArguments(country, reason, params, extras, false, false);
        }

        public void apply(StartArguments args) {
            o.startInfo = args.extras;
        }
    }

    public final Logger n_2 = new Logger("VpnRouter");
    public final a4.j_2 o = new a4.j_2();
    public final i_2 p = new i_2();
    public final ExecutorService s = Executors.newSingleThreadExecutor();
    public final ScheduledExecutorService t = Executors.newSingleThreadScheduledExecutor();
    public final Starts C = new Starts();
    /** The start's tracking: the connection tracker (tracker "connection" of the SDK's tracker), the session. */
    public final StartController q = new StartController(new ConnectionTracker("connection"));
    public final Switch z = new Switch();
    public final Switch A = new Switch();
    public final Object B;
    public final TransportClient r;
    public final VpnTransportBase D;
    public final CredentialsSource v;
    public final com.anchorfree.vpnsdk.reconnect.a_2 K;
    public final RemoteCallbacks callbacks;
    /** The bound client's credentials loader. */
    public volatile CredentialsSource.Loader u;
    public volatile Task<?> F;
    public volatile Task<?> J;
    /** Waits for the running connect's outcome. */
    public volatile VpnEventListener I;
    public volatile TrafficStats counters = new TrafficStats(0, 0);
    private volatile CancellationTokenSource start;

    public h_2(AFVpnService service, VpnTransportBase transport, CredentialsSource credentials,
            com.anchorfree.vpnsdk.reconnect.a_2 reconnect, RemoteCallbacks callbacks) {
        this.B = service;
        this.r = service;
        this.D = transport;
        this.v = credentials;
        this.K = reconnect;
        this.callbacks = callbacks;
        reconnect.router = this;
        credentials.router = this;
        callbacks.source = this;
        transport.addListener(new TransportEvents());
    }

    public VpnState a() {
        return o.a();
    }

    public VpnState state() {
        return o.a();
    }

    /** The start's cancellation; a stop cancels it. */
    public void i(CancellationTokenSource source) {
        start = source;
    }

    /** The running stop, null when none. */
    public void j(Task<?> stop) {
        J = stop;
    }

    /** Goes to state and tells the clients; stopping is true when a stop begins. */
    public void e(VpnState state, boolean stopping) {
        o.set(state);
        n_2.debug(null, "State %s%s", state, stopping ? " (stop)" : "");
        callbacks.state(state);
    }

    /** Starts a session: credentials, then the transport connect; callback gets the outcome. */
    public void start(String country, String reason, boolean fromReconnect, SessionParams params, Bundle extras,
            CompletableCallback callback) {
        n_2.debug(null, "Start in %s, reason %s, from reconnect %s", country, reason, fromReconnect);
        q.session.info = new SessionInfo(extras.getString("params:carrier"), country, reason,
                System.currentTimeMillis());
        ValueHolder connection = new ValueHolder();
        F = Task.call(new StartVpnCallable(this, country, reason, params, extras), s).onSuccessTask(task -> {
            e(VpnState.CONNECTING_CREDENTIALS, false);
            CancellationToken token = (CancellationToken) task.getResult();
            return ((Task<?>) new ConnectTask(this, country, reason, params, extras, token).then(task))
                    .onSuccessTask(credentials -> connect((VpnCredentials) credentials.getResult(), extras, token,
                            connection), s);
        }, s).continueWithTask(new StopTask(this, callback), s)
                .continueWithTask(new TrackingTask(this, extras, reason, connection), s);
    }

    /** Connects; once connected, connection holds what the tracking reports of it. */
    private Task<?> connect(VpnCredentials credentials, Bundle extras, CancellationToken token, ValueHolder connection)
            throws Exception {
        o.d = credentials;
        e(VpnState.CONNECTING_VPN, false);
        return ((Task<?>) new ConnectTask2(this, new SessionConfig(credentials, extras, CONNECT_TIMEOUT), token)
                .then(null)).onSuccess(task -> {
                    Bundle result = new Bundle();
                    result.putString("server", credentials.server);
                    connection.value = new ConnectionResult(result);
                    return task.getResult();
                });
    }

    /** A start failed: the transport goes down, the clients hear the failure, then callback. */
    public void g(VpnException error, ConnectCallback callback) {
        p.add(error);
        if (!(error instanceof WrongStateException)) {
            D.disconnect();
            o.d = null;
            e(VpnState.IDLE, false);
            callbacks.error(error);
        }
        callback.onError(error);
    }

    /** Stops the session for reason; pause (a reconnect) leaves it PAUSED instead of IDLE. */
    public Task<?> k(String reason, ConnectCallback callback, VpnException error, boolean pause) {
        n_2.debug(null, "Stop, reason %s, pause %s, error %s", reason, pause, error);
        CancellationTokenSource running = start;
        if (running != null) {
            running.cancel();
        }
        q.cancellation.cancel();
        if (o.a() == VpnState.IDLE && !o.isStarting()) {
            callback.onSuccess();
            return Task.forResult(null);
        }
        e(VpnState.DISCONNECTING, true);
        Task<?> stop = Task.forResult(null).continueWithTask(new SetRestartFlagTask(this, pause), s)
                .continueWith(new StopCompleteHandler(this, pause), s).continueWith(task -> {
                    o.d = null;
                    if (task.isFaulted()) {
                        callback.onError(VpnException.cast(task.getError()));
                    } else {
                        callback.onSuccess();
                    }
                    return null;
                }, s);
        j(stop);
        return stop;
    }

    /** What the transport reports. */
    final class TransportEvents implements VpnEventListener {
        @Override
        public void onProgress(long bytesRx, long bytesTx) {
            counters = new TrafficStats(bytesRx, bytesTx);
            callbacks.traffic(counters);
        }

        @Override
        public void onData(Parcelable data) {
        }

        @Override
        public void onConnected() {
            e(VpnState.CONNECTED, false);
            VpnEventListener connect = I;
            if (connect != null) {
                connect.onConnected();
            }
        }

        @Override
        public void onStatus(StatusInfo status) {
            n_2.error(status, "Transport status");
            if (o.a() == VpnState.CONNECTED) {
                // A tunnel that breaks while connected: the clients hear it, the session stops.
                callbacks.error(status);
                s.execute(() -> k("a_error", ConnectCallback.EMPTY, status, false));
            } else if (I != null) {
                I.onStatus(status);
            }
        }
    }
}

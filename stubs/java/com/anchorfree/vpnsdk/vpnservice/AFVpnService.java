/*
 * Stand-in for the VPN SDK's VPN service (the SDK is not served), a VpnService: it holds the router
 * (G), the stand-in tunnel transport, the credentials source, the reconnect manager (y, also B for
 * network changes) and the client callbacks, and watches the default network, whose changes go
 * through the tree's NetworkChangeDispatcher and NetworkChangeTask. Clients bind it (onBind: g_2);
 * under Robolectric, where no system server makes services, bind() makes it in the client's
 * process.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.vpn.async.NetworkChangeDispatcher;
import app.vpn.async.TransportClient;
import callbacks.CompletableCallback;
import credentials.CredentialsSource;
import helpers.NotificationHelper;
import helpers.RemoteCallbacks;
import logging.Logger;
import network.NetworkChangeEvent;
import session.SessionParams;
import transports.TunnelTransport;

public class AFVpnService extends VpnService implements TransportClient {
    /** Where network changes are handled. */
    public static final Executor J = Executors.newSingleThreadExecutor();
    private static AFVpnService running;

    public final Logger n = new Logger("AFVpnService");
    public final RemoteCallbacks remoteCallbacks = new RemoteCallbacks();
    public final com.anchorfree.vpnsdk.reconnect.a_2 y = new com.anchorfree.vpnsdk.reconnect.a_2();
    public final com.anchorfree.vpnsdk.reconnect.a_2 B = y;
    public NotificationHelper q;
    public h_2 G;
    public h_2 w;
    private g_2 binder;
    /** How the device tells the service of default network changes. */
    public ConnectivityManager.NetworkCallback networkCallback;

    /** The service a client in this process binds: the running one, else a new one on context. */
    public static synchronized g_2 bind(Context context) {
        if (running == null) {
            AFVpnService service = new AFVpnService();
            service.attachBaseContext(context.getApplicationContext());
            service.onCreate();
        }
        return (g_2) running.onBind(new Intent(context, AFVpnService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        q = new NotificationHelper(this);
        G = new h_2(this, new TunnelTransport(), new CredentialsSource(this), y, remoteCallbacks);
        w = G;
        binder = new g_2(this);
        NetworkChangeDispatcher dispatcher = new NetworkChangeDispatcher(this);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                dispatcher.onNetworkChange(new NetworkChangeEvent(String.valueOf(network), true));
            }

            @Override
            public void onLost(Network network) {
                dispatcher.onNetworkChange(new NetworkChangeEvent(String.valueOf(network), false));
            }
        };
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
        running = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        synchronized (AFVpnService.class) {
            running = null;
        }
        super.onDestroy();
    }

    /** Called once the service shows its foreground notification. */
    public void d() {
        n.debug(null, "In the foreground");
    }

    /** Starts a session (the binder's start). */
    public void j(String country, String reason, boolean fromReconnect, SessionParams params, Bundle extras,
            CompletableCallback callback) {
        G.start(country, reason, fromReconnect, params, extras, callback);
    }
}

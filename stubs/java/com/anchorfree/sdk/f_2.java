/*
 * Stand-in for the VPN SDK's VPN of one client (the SDK is not served): a() starts a session
 * through the tree's SessionStarter (SessionConfigSaver, then ConnectAndBindTask), b() stops it
 * and checks the service went idle (CallbackTask kind 1), updateRules() updates a running session's
 * rules through RulesUpdateTask. Callbacks run on callbackExecutor (the main thread).
 */
package com.anchorfree.sdk;

import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.runtime.RulesUpdateTask;
import app.runtime.SessionStarter;
import app.vpn.async.ConnectionInfo;
import bolts.Task;
import callbacks.CompletableCallback;
import errors.VpnException;
import logging.Logger;
import network.CallbackTask;
import remote.RemoteVpn;
import remote.VpnControl;
import session.SessionParams;

public class f_2 {
    public static final Logger h = new Logger("VPN");

    public final ClientInfo a;
    public final z_2 b;
    public final ExtrasBuilder d;
    public final Executor callbackExecutor;
    public final j0_2 f;

    public f_2(ClientInfo clientInfo, z_2 router, j0_2 session, Executor callbackExecutor) {
        this.a = clientInfo;
        this.b = router;
        this.f = session;
        this.callbackExecutor = callbackExecutor;
        this.d = new ExtrasBuilder(session.e);
    }

    /** Starts a session with this config, once the carrier's remote config and files are loaded. */
    public void a(SessionConfig config, CompletableCallback callback) {
        beforeStart().continueWithTask(new SessionStarter(this, config)).continueWith(c_2.b(callback), callbackExecutor);
    }

    /**
     * The carrier's remote config (from the store while younger than its max age), then the remote
     * files it names, when the init provider registered their parts; a failure there does not stop
     * the start.
     */
    private Task<Void> beforeStart() {
        RemoteConfigLoader remoteConfig = RemoteConfigLoader.of(a);
        RemoteFilesUpdater files = RemoteFilesUpdater.of();
        if (remoteConfig == null || files == null) {
            return Task.forResult(null);
        }
        return remoteConfig.load(RemoteConfigLoader.MAX_AGE)
                .continueWithTask(task -> files.update(Collections.singletonList(a)))
                .continueWith(task -> null);
    }

    /** Stops the session, for the given reason. */
    public void b(String reason, CompletableCallback callback) {
        c_2.b_2 stopped = new c_2.b_2();
        b.a.runWhenBound(new RemoteVpn.Command() {
            @Override
            public void run(VpnControl service) {
                service.stop(reason, stopped);
            }

            @Override
            public void fail(VpnException error) {
                stopped.error(error);
            }
        });
        stopped.c().onSuccessTask(new CallbackTask(this, 1)).continueWith(c_2.b(callback), callbackExecutor);
    }

    /** Gives the running session this config's rules. */
    public void updateRules(SessionConfig config, CompletableCallback callback) {
        b.a.checkBound().onSuccess(task -> task.getResult().params())
                .continueWithTask(new RulesUpdateTask(this, config)).continueWith(c_2.b(callback), callbackExecutor);
    }

    /**
     * Tests the connection of the running session: a GET of the carrier backend's test file
     * (setting connection.test.url, which ConnectionTester reads), then the network probes.
     */
    public Task<app.runtime.ConnectionTestResult> test(bolts.CancellationToken token) {
        System.setProperty("connection.test.url", a.getBaseUrl() + "/connection/test");
        app.runtime.ConnectionTestManager manager = new app.runtime.ConnectionTestManager(
                new app.runtime.ConnectionTester(new network.OkHttpNetwork(new network.OkHttpNetwork.Config())),
                new probe.NetworkProbe(l0_2.c().context));
        Task<app.vpn.async.ConnectionStatus> status = b.a.checkBound().onSuccess(task -> {
            VpnControl service = task.getResult();
            SessionParams params = service.params();
            List<ConnectionInfo> connections = new ArrayList<>();
            if (params != null) {
                String host = Uri.parse(params.server).getHost();
                connections.add(new ConnectionInfo(host, Collections.singletonList(InetAddress.getByName(host).getHostAddress())));
            }
            return new app.vpn.async.ConnectionStatus(service.state(), connections);
        }, Task.BACKGROUND_EXECUTOR);
        return manager.test(status, 1, token);
    }

    /** Builds the extras the service gets with a start or an update. */
    public static final class ExtrasBuilder {
        private final Gson gson;

        public ExtrasBuilder(Gson gson) {
            this.gson = gson;
        }

        public Bundle e(SessionConfig config, SessionParams params, ClientInfo clientInfo, String sdkVersion,
                boolean reconnect) {
            Bundle extras = new Bundle();
            extras.putString("params:sdk:version", sdkVersion);
            extras.putString("params:carrier", clientInfo.getCarrierId());
            extras.putString("params:config", gson.toJson(config));
            if (params != null) {
                extras.putString("params:session", gson.toJson(params));
            }
            extras.putBoolean("params:reconnect", reconnect);
            return extras;
        }
    }
}

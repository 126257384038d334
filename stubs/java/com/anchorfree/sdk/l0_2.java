/*
 * Stand-in for the VPN SDK's core (the SDK is not served), made once per process from the
 * application context: the config store and session, the event bus, the backend HTTP layer (the
 * tree's SessionManager over OkHttpNetwork), the router to the VPN service, one backend per
 * carrier, the tracker (e0_2: tracked events and their upload), the connection notification manager
 * (m0_2, told each VPN state), and a = the logging level (a.c(level), an android.util.Log priority).
 */
package com.anchorfree.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import api.SessionRequest;
import app.runtime.ClientConfigurerFactory;
import app.runtime.SessionManager;
import app.runtime.TransportConfig;
import app.vpn.async.VpnState;
import bolts.Task;
import callback.VpnStateListener;
import creds.VpnCredentials;
import errors.VpnException;
import logging.Logger;
import net.qualezo.SocketProtector;
import network.NoOpCustomizer;
import remote.RemoteVpn;
import remote.ServiceBinder;
import remote.VpnControl;

public class l0_2 {
    /** Where the SDK's callbacks run. */
    public static final Executor j = Task.UI_THREAD_EXECUTOR;
    public static final Logger i = new Logger("UnifiedSDK");
    private static l0_2 instance;

    public final LogLevel a = new LogLevel();
    public final Context context;
    public final j0_2 session;
    public final EventBus bus = new EventBus();
    public final z_2 router;
    public final SessionManager network;
    public final Map<String, e_2> backends = new ConcurrentHashMap<>();
    public final e0_2 tracking;
    public final m0_2 notifications;

    public l0_2(Context context) {
        this.context = context.getApplicationContext();
        s_2 store = new s_2(this.context);
        this.session = new j0_2(Executors.newSingleThreadExecutor(), store, new Gson());
        this.router = new z_2(new RemoteVpn(new ServiceBinder(this.context, this::credentials),
                Task.BACKGROUND_EXECUTOR, j));
        this.network = new SessionManager(this.context, new ClientConfigurerFactory(this.context, this::protector),
                NoOpCustomizer.INSTANCE);
        SdkSession sdkSession = new SdkSession(store.prefs, session.e);
        this.tracking = new e0_2(this.context, session, sdkSession, network);
        this.notifications = new m0_2(this.context, session, sdkSession);
        router.a.stateListeners.add(notifications);
        // A tunnel going up or down changes what backend sockets must bypass: open a new session.
        router.a.stateListeners.add(new VpnStateListener() {
            private VpnState last = VpnState.IDLE;

            @Override
            public void onStateChanged(VpnState state) {
                if (state != last && (state == VpnState.CONNECTED || state == VpnState.IDLE)) {
                    network.reset();
                }
                last = state;
            }

            @Override
            public void onError(VpnException e) {
            }
        });
    }

    /** The core: the one the init provider made at start, else made from the application context on first use. */
    public static synchronized l0_2 c() {
        if (app.runtime.UnifiedSdkInitProvider.sdk != null) {
            instance = app.runtime.UnifiedSdkInitProvider.sdk;
        } else if (instance == null) {
            instance = new l0_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The backend of this client's carrier, made on first use. */
    public e_2 backend(ClientInfo clientInfo) {
        e_2 backend = new e_2(clientInfo, session.d, network, bus, j);
        backends.put(clientInfo.getCarrierId(), backend);
        return backend;
    }

    private Task<SocketProtector> protector() {
        VpnControl service = router.a.service;
        return Task.forResult(service == null ? null : service.protector());
    }

    /**
     * Credentials for a session the VPN service starts: from the backend of the carrier in the
     * start extras, for a transport registered with f0_2.h.
     */
    private Task<VpnCredentials> credentials(String country, Bundle extras) {
        e_2 backend = backends.get(extras.getString("params:carrier", ""));
        SessionConfig config = session.e.fromJson(extras.getString("params:config", ""), SessionConfig.class);
        List<TransportConfig> transports = session.e.fromJson(session.d.d("sdk:config:extra:transports", "[]"),
                new TypeToken<List<TransportConfig>>() { }.getType());
        if (backend == null || config == null) {
            return Task.forError(new VpnException("no_client", "No client for this session", null));
        }
        for (TransportConfig transport : transports) {
            if (transport.getName().equals(config.transport)) {
                return backend.credentials(new SessionRequest(country, config.transport));
            }
        }
        return Task.forError(new VpnException("transport", "Transport not registered: " + config.transport, null));
    }

    /** The logging level. */
    public static final class LogLevel {
        public void c(int level) {
            Logger.level = level;
        }
    }
}

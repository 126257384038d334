/*
 * Stand-in for the VPN SDK's entry point (the SDK is not served): h() registers the transports,
 * f(clientInfo) makes the client instance that e() then answers (d() forgets it; after a restart
 * e() brings back the client of the last start), a()/b() add traffic and state listeners (the remove
 * calls take them away), g() the current state. Callbacks run on the main thread.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import java.util.List;

import app.runtime.ClientInfoLoader;
import app.runtime.ExtraConfigSaver;
import app.runtime.TransportsSaveTask;
import bolts.Task;
import callback.TrafficListener;
import callback.VpnStateListener;
import callbacks.Callback;
import callbacks.CompletableCallback;

public final class f0_2 {
    private static g0_2 instance;

    private f0_2() {
    }

    public static void a(TrafficListener listener) {
        l0_2.c().router.a.trafficListeners.add(listener);
    }

    public static void b(VpnStateListener listener) {
        l0_2.c().router.a.stateListeners.add(listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        l0_2.c().router.a.trafficListeners.remove(listener);
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        l0_2.c().router.a.stateListeners.remove(listener);
    }

    public static synchronized void d() {
        instance = null;
    }

    public static synchronized g0_2 e() {
        if (instance == null) {
            ClientInfo last = (ClientInfo) new ClientInfoLoader(l0_2.c().session).call();
            if (last != null) {
                f(last);
            }
        }
        return instance;
    }

    public static synchronized g0_2 f(ClientInfo clientInfo) {
        l0_2 core = l0_2.c();
        Task.call(new ExtraConfigSaver(core.session, clientInfo.getCarrierId(), clientInfo, new UnifiedSDKConfig()),
                core.session.b);
        instance = new g0_2(new f_2(clientInfo, core.router, core.session, l0_2.j), core.backend(clientInfo));
        return instance;
    }

    public static void g(Callback callback) {
        l0_2.c().router.c().continueWith(c_2.a(callback), l0_2.j);
    }

    public static void h(List transports, CompletableCallback callback) {
        j0_2 session = l0_2.c().session;
        Task.call(new TransportsSaveTask(session, transports), session.b).continueWith(c_2.b(callback), l0_2.j);
    }
}

/*
 * Network layer that sends each GET and POST only after a session has been opened. Opening loads
 * the configurer input, builds a TlsClientConfigurer, and then builds an OkHttpNetwork through
 * SessionFactory. The configurer task and the network task are kept as shared state. reset closes
 * the file descriptors the old configurer tracked and replaces both tasks with a fresh session,
 * and later requests queue on the new one.
 */
package app.runtime;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

import bolts.Task;
import callback.ResponseCallback;
import net.qualezo.ProtectedSocketFactory;
import network.NetworkLayer;
import network.OkHttpNetwork;
import response.HttpResponse;

public class SessionManager implements NetworkLayer, OkHttpNetwork.ClientCustomizer {
    public final Context context;
    public final ClientConfigurerFactory provider;
    public final OkHttpNetwork.ClientCustomizer listener;
    public Task<TlsClientConfigurer> sessionFuture;
    public Task<NetworkLayer> sessionTask;

    public SessionManager(Context context, ClientConfigurerFactory configurerFactory, OkHttpNetwork.ClientCustomizer clientCustomizer) {
        this.context = context;
        this.provider = configurerFactory;
        this.listener = clientCustomizer;
        Task<TlsClientConfigurer> openSession = openSession();
        this.sessionFuture = openSession;
        // Requests chain onto this task, so they wait until the network is built. If opening
        // fails, NetworkRequestTask finds no layer and throws instead of sending.
        this.sessionTask = openSession.continueWith(SessionFactory.INSTANCE);
    }

    @Override // network.NetworkLayer
    public void post(String str, String str2, Map<String, String> map, ResponseCallback<HttpResponse> callback) {
        // Calls made before a reset stay chained on the task that was current at the time of the
        // call.
        this.sessionTask.continueWith(new NetworkPostTask(str, str2, map, callback));
    }

    @Override // network.NetworkLayer
    public void reset() {
        // getResult does not wait. Until the old session has finished opening it gives null, and
        // then no descriptors are closed.
        TlsClientConfigurer l = this.sessionFuture.getResult();
        if (l != null) {
            ProtectedSocketFactory registry = l.tracker;
            if (registry != null) {
                ProtectedSocketFactory.LOG.debug(null, "Clearing allocated file descriptors");
                for (ParcelFileDescriptor descriptor : registry.descriptors) {
                    try {
                        // A close failure is logged and the loop goes on, so one bad descriptor
                        // does not keep the rest open.
                        descriptor.close();
                    } catch (IOException e) {
                        ProtectedSocketFactory.LOG.error(e, "");
                    }
                }
                registry.descriptors.clear();
            }
        }
        Task<TlsClientConfigurer> openSession = openSession();
        this.sessionFuture = openSession;
        this.sessionTask = openSession.continueWith(SessionFactory.INSTANCE);
    }

    @Override // network.NetworkLayer
    public void get(String str, String str2, Map<String, String> map, ResponseCallback<HttpResponse> callback) {
        this.sessionTask.continueWith(new NetworkRequestTask(str, str2, map, callback));
    }

    @Override // network.OkHttpNetwork.ClientCustomizer
    public void customize(okhttp3.OkHttpClient.Builder builder) {
    }

    /**
     * Loads input, runs ConfigurerLoadStep, then SessionOpenStep bound to this manager, all on
     * the calling thread.
     */
    public Task<TlsClientConfigurer> openSession() {
        ClientConfigurerFactory configurerFactory = this.provider;
        Task loaded = configurerFactory.loader.load();
        ConfigurerLoadStep loadStep = new ConfigurerLoadStep(configurerFactory);
        Executor executor = Runnable::run;
        // continueWithTask lets ConfigurerLoadStep return its own task, which must finish before
        // SessionOpenStep runs.
        return loaded.continueWithTask(loadStep, executor).continueWith(new SessionOpenStep(this), executor);
    }
}

package app.runtime;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

import callbacks.Callback;
import descriptors.DescriptorRegistry;
import network.NetworkLayer;
import network.OkHttpNetwork;
import responses.CallbackData;

/**
 * A network layer whose requests wait on an asynchronously built session. reset tears down
 * descriptors and builds a new one.
 */
public class SessionManager implements NetworkLayer, OkHttpNetwork.ClientCustomizer {
    public final Context context;
    public final ClientConfigurerFactory provider;
    public final OkHttpNetwork.ClientCustomizer listener;
    public v2.j_2<TlsClientConfigurer> sessionFuture;
    public v2.j_2<NetworkLayer> sessionTask;

    public SessionManager(Context context, ClientConfigurerFactory configurerFactory, OkHttpNetwork.ClientCustomizer clientCustomizer) {
        this.context = context;
        this.provider = configurerFactory;
        this.listener = clientCustomizer;
        // sessionFuture keeps the configurer so reset can reach its descriptor registry.
        // sessionTask derives the network layer from it.
        v2.j_2<TlsClientConfigurer> openSession = openSession();
        this.sessionFuture = openSession;
        this.sessionTask = openSession.e(SessionFactory.INSTANCE, v2.j_2.i, null);
    }

    @Override // network.NetworkLayer
    public void postRequest(String str, String str2, Map<String, String> map, Callback<CallbackData> callback) {
        // Requests chain onto the current sessionTask. A call made before reset stays bound to the
        // session it saw.
        this.sessionTask.e(new TrackingTask(str, str2, map, callback), v2.j_2.i, null);
    }

    @Override // network.NetworkLayer
    public void reset() {
        // If sessionFuture.l() gives null, nothing is closed and only a new session is opened.
        TlsClientConfigurer l = this.sessionFuture.l();
        if (l != null) {
            DescriptorRegistry registry = l.descriptorRegistry;
            if (registry != null) {
                DescriptorRegistry.LOGGER.debug(null, "Clearing allocated file descriptors");
                for (ParcelFileDescriptor descriptor : registry.descriptors) {
                    // Each descriptor is closed separately. A failed close is logged and the rest
                    // still close.
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        DescriptorRegistry.LOGGER.error(e, "");
                    }
                }
                // Clearing after closing keeps a later reset from closing the same descriptors
                // again.
                registry.descriptors.clear();
            }
        }
        v2.j_2<TlsClientConfigurer> openSession = openSession();
        this.sessionFuture = openSession;
        this.sessionTask = openSession.e(SessionFactory.INSTANCE, v2.j_2.i, null);
    }

    @Override // network.NetworkLayer
    public void getRequest(String str, String str2, Map<String, String> map, Callback<CallbackData> callback) {
        this.sessionTask.e(new NetworkRequestTask(str, str2, map, callback), v2.j_2.i, null);
    }

    @Override // network.OkHttpNetwork.ClientCustomizer
    public void customize(fb.v_2.a_2 builder) {
    }

    /**
     * Loads input, runs ConfigurerLoadStep, then SessionOpenStep bound to this manager, all on
     * v2.j_2.i.
     */
    public v2.j_2<TlsClientConfigurer> openSession() {
        ClientConfigurerFactory configurerFactory = this.provider;
        v2.j_2 loaded = configurerFactory.loader.load();
        ConfigurerLoadStep loadStep = new ConfigurerLoadStep(configurerFactory);
        Executor executor = v2.j_2.i;
        return loaded.g(loadStep, executor, null).e(new SessionOpenStep(this, 0), executor, null);
    }
}

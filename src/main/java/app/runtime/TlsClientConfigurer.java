/*
 * Customizes an OkHttp client builder for SDK traffic. It applies shared setup, fixed timeouts,
 * HTTP/1.1 only, redirects and a connection pool that keeps no idle connections. When a protector
 * is given, it also sets a proxy and a socket factory that protects sockets. Below API 22 it
 * installs a TLS 1.2 socket factory with matching connection specs. The next customizer runs last,
 * so anything it sets overrides these choices.
 */
package app.runtime;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import client.ClientFactory;
import okhttp3.ConnectionPool;
import net.qualezo.ProtectedSocketFactory;
import net.qualezo.ProxyConfig;
import net.qualezo.SocketProtector;
import network.OkHttpNetwork;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import setup.ClientSetup;
import tls.TlsLogger;
import tls.TlsSocketFactory;

public class TlsClientConfigurer implements OkHttpNetwork.ClientCustomizer {

    public final Context context;
    public final SocketProtector protector;
    public final OkHttpNetwork.ClientCustomizer next;
    public ConnectionPool connectionPool;
    /**
     * Replaced with a new factory on each customize call that has a protector.
     */
    public ProtectedSocketFactory tracker;

    public TlsClientConfigurer(Context context, SocketProtector protector, OkHttpNetwork.ClientCustomizer customizer, ClientFactory f) {
        this.context = context;
        this.protector = protector;
        this.next = customizer;
        // Zero idle connections with a one-nanosecond keep-alive means finished connections are
        // not kept for reuse.
        this.connectionPool = new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public void customize(OkHttpClient.Builder builder) {
        ClientSetup.apply(builder);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Restrict the client to HTTP/1.1, validated the same way the builder validates protocol lists
        Protocol http11 = Protocol.HTTP_1_1;
        List<Protocol> protocols = new ArrayList<>(Collections.singletonList(http11));
        // Because the list holds only HTTP_1_1, every check passes and the SPDY_3 removal changes
        // nothing.
        if (!protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocols.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
        }
        if (protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocols.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
        }
        if (protocols.contains(Protocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
        }
        if (protocols.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        protocols.remove(Protocol.SPDY_3);
        builder.protocols(Collections.unmodifiableList(protocols));
        builder.followRedirects(true);
        // Evicting before handing the pool over drops connections left by a previously built
        // client that shares this pool.
        connectionPool.evictAll();
        builder.connectionPool(connectionPool);
        if (protector != null) {
            ProxyConfig proxyConfig = ProxyConfig.create(context, protector);
            // ProxyConfig.create may return null, in which case the builder keeps its existing
            // proxy setting.
            if (proxyConfig != null) {
                builder.proxy(proxyConfig);
            }
            tracker = new ProtectedSocketFactory(protector);
            builder.socketFactory(tracker);
        }
        // Force TLS 1.2 below API 22
        if (Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments select the default key managers, trust managers and random
                // source.
                sslContext.init(null, null, null);
                TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());
                builder.sslSocketFactory(tlsSocketFactory);
                ConnectionSpec build = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
                ArrayList<ConnectionSpec> spec = new ArrayList<>();
                spec.add(build);
                // Specs are offered in order: modern TLS restricted to 1.2, then compatible TLS,
                // then cleartext.
                spec.add(ConnectionSpec.COMPATIBLE_TLS);
                spec.add(ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(Util.immutableList(spec));
            } catch (Exception exception) {
                // On failure, customization continues with the builder's default TLS settings.
                TlsLogger.LOGGER.error(exception, "Error while setting TLS 1.2");
            }
        }
        if (next != null) {
            next.customize(builder);
        }
    }
}

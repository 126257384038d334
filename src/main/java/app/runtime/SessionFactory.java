package app.runtime;

import java.util.Objects;

import network.OkHttpNetwork;

public final class SessionFactory implements v2.h_2 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override // v2.h_2
    public final Object a(v2.j_2 task) {
        // Builds an OkHttpNetwork customized by the TlsClientConfigurer from task.l(). A null
        // configurer throws NullPointerException.
        OkHttpNetwork.Config config = new OkHttpNetwork.Config();
        TlsClientConfigurer tlsClientConfigurer = (TlsClientConfigurer) task.l();
        Objects.requireNonNull(tlsClientConfigurer);
        config.customizer = tlsClientConfigurer;
        return new OkHttpNetwork(config);
    }
}

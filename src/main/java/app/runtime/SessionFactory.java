package app.runtime;

import java.util.Objects;

import network.OkHttpNetwork;

public final class SessionFactory implements bolts.Continuation {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override // bolts.Continuation
    public final Object then(bolts.Task task) {
        // Builds an OkHttpNetwork customized by the TlsClientConfigurer from task.getResult(). A null
        // configurer throws NullPointerException.
        OkHttpNetwork.Config config = new OkHttpNetwork.Config();
        TlsClientConfigurer tlsClientConfigurer = (TlsClientConfigurer) task.getResult();
        Objects.requireNonNull(tlsClientConfigurer);
        config.customizer = tlsClientConfigurer;
        return new OkHttpNetwork(config);
    }
}

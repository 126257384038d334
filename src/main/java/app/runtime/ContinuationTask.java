/*
 * Continuation whose work depends on kind. Kind 0 takes a string argument and loads the config
 * holder. It chains ConfigHolderTask on the work executor and ResultForwardTask on the callback
 * executor into a callback adapter, then returns that adapter's task. Any other kind starts a
 * session report in the background when the preceding task produced true, and returns null.
 */
package app.runtime;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ContinuationTask implements v2.h_2 {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ContinuationTask(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object a(v2.j_2 it) {
        switch (kind) {
            case 0: {
                com.anchorfree.sdk.f_2 sdk = (com.anchorfree.sdk.f_2) this.owner;
                String str = (String) arg;
                com.anchorfree.sdk.z_2 configService = sdk.b;
                Objects.requireNonNull(configService);
                com.anchorfree.sdk.c_2.b_2 callback = new com.anchorfree.sdk.c_2.b_2();
                k4.ConfigHolder configHolder = configService.a;
                Objects.requireNonNull(configHolder);
                // The config is loaded before the string is applied to it. The result is forwarded
                // on the callback executor, which UnifiedSdkInitProvider builds as a single
                // thread, rather than on the work executor.
                configHolder.load().q(new ConfigHolderTask(configHolder, str, 2), configHolder.workExecutor, null)
                        .e(new ResultForwardTask(callback, 1), configHolder.callbackExecutor, null);
                return callback.c();
            } default: {
                com.anchorfree.sdk.e0_2 manager = (com.anchorfree.sdk.e0_2) this.owner;
                com.anchorfree.sdk.c0_2 serverSession = (com.anchorfree.sdk.c0_2) arg;
                m4.Logger logger = com.anchorfree.sdk.e0_2.h;
                Objects.requireNonNull(manager);
                // The result is compared by identity with Boolean.TRUE, so a false or null result
                // skips the report. Either way the method returns null without waiting for the
                // report to run.
                if (it.l() == Boolean.TRUE) {
                    com.anchorfree.sdk.q_2 reporter = manager.e;
                    String country = serverSession.b.getCountry();
                    e3.SessionParams sessionParams = serverSession.d;
                    app.vpn.async.SessionInfo sessionInfo = serverSession.g;
                    ClientInfo clientInfo = serverSession.h;
                    Executor executor = manager.f;
                    Objects.requireNonNull(reporter);
                    v2.j_2.a(new SessionReportTask(reporter, sessionInfo, country, sessionParams, clientInfo),
                            executor);
                }
                return null;
            }
        }

    }

}

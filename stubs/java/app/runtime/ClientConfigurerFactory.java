/*
 * Stand-in for the VPN SDK's client-configurer source (the SDK is not served): where
 * SessionManager gets the socket protector for the next backend client. The loader answers the
 * running VPN service's protector, or null when no tunnel is up (plain sockets then).
 */
package app.runtime;

import android.content.Context;

import bolts.Task;
import net.qualezo.SocketProtector;

public class ClientConfigurerFactory {
    public interface Loader {
        Task<SocketProtector> load();
    }

    public final Context context;
    public final Loader loader;

    public ClientConfigurerFactory(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }
}

/*
 * Stand-in for the VPN SDK's transport registration (the SDK is not served): the name a session
 * config asks for the transport by. Stored as JSON by TransportsSaveTask.
 */
package app.runtime;

public class TransportConfig {
    public final String name;

    public TransportConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

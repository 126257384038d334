/*
 * Stand-in for the VPN SDK's remote config (the SDK is not served): the config JSON a carrier's
 * backend gave.
 */
package remoteconfig;

public class RemoteConfig {
    public final String body;

    public RemoteConfig(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return body;
    }
}

/*
 * Stand-in for the VPN SDK's remote config answer (the SDK is not served): the config JSON with the
 * HTTP status it came with.
 */
package api;

import remoteconfig.RemoteConfig;

public class RemoteConfigResponse extends RemoteConfig {
    public final int code;

    public RemoteConfigResponse(String body, int code) {
        super(body);
        this.code = code;
    }
}

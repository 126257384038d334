/*
 * Stand-in for the VPN SDK's API session parameters (the SDK is not served): the backend URLs.
 */
package apiconfig;

import java.util.List;

public class SessionParams {
    public final List<ApiUrl> urls;

    public SessionParams(List<ApiUrl> urls) {
        this.urls = urls;
    }

    public List<ApiUrl> getUrls() {
        return urls;
    }
}

/*
 * Stand-in for the VPN SDK's backend URL entry (the SDK is not served): getPrefix() is where the
 * carrier's remote files are stored, the backend URL itself.
 */
package apiconfig;

public class ApiUrl {
    public final String url;

    public ApiUrl(String url) {
        this.url = url;
    }

    public String getPrefix() {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}

/*
 * Stand-in for the VPN SDK's call record (the SDK is not served): which URL answered, and its body.
 */
package result;

import okhttp3.Request;

public class CallResult {
    public final String url;
    public final String body;

    public CallResult(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public static CallResult of(Request request, String body) {
        return new CallResult(request.url().redact(), body);
    }
}

/*
 * Stand-in for the VPN SDK's HTTP answer (the SDK is not served): the body text and status code.
 */
package response;

public class HttpResponse {
    public final String body;
    public final int code;

    public HttpResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }
}

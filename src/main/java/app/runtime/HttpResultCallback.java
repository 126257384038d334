/*
 * Turns the outcome of a connection-test HTTP call into a ConnectionTestResult and places it in
 * the completion source. A network failure yields the exception's simple class name, with
 * unknown-host and timeout failures given fixed names. A response yields null for a successful
 * status and "code:" plus the status otherwise, for example "code:503". trySetResult leaves a
 * source that was already cancelled or set unchanged.
 */
package app.runtime;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class HttpResultCallback implements okhttp3.Callback {
    public final bolts.TaskCompletionSource callback;

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ConnectionTester.LOG.error(null, "Request failed", e);
        String error;
        if (e instanceof UnknownHostException) {
            error = "UnknownHostException";
        } else if (e instanceof SocketTimeoutException) {
            error = "SocketTimeoutException";
        } else {
            error = e.getClass().getSimpleName();
        }
        callback.trySetResult(new ConnectionTestResult(error));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ConnectionTester.LOG.debug(null, "Request success");
        String error = null;
        if (!response.isSuccessful()) {
            error = "code:" + response.code();
        }
        callback.trySetResult(new ConnectionTestResult(error));
    }

    public HttpResultCallback(ConnectionTester tester, bolts.TaskCompletionSource callback) {
        this.callback = callback;
    }
}

package app.runtime;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Both outcomes complete the result with a ConnectionTestResult, never with an error. A null error
 * string means response.f() was true.
 */
public class HttpResultCallback implements fb.e_2 {
    public final v2.n callback;

    @Override
    public void a(fb.d_2 call, IOException e) {
        ConnectionTester.LOG.error(null, "Request failed", e);
        String error;
        if (e instanceof UnknownHostException) {
            error = "UnknownHostException";
        } else if (e instanceof SocketTimeoutException) {
            error = "SocketTimeoutException";
        } else {
            // Other I/O failures are named by their simple class name, e.g. ConnectException gives
            // "ConnectException".
            error = e.getClass().getSimpleName();
        }
        ((v2.j_2) callback.o).t(new ConnectionTestResult(error));
    }

    @Override
    public void b(fb.d_2 call, fb.b0_2 response) {
        ConnectionTester.LOG.debug(null, "Request success");
        String error = null;
        if (!response.f()) {
            // The value of response.q follows the "code:" prefix.
            error = "code:" + response.q;
        }
        ((v2.j_2) callback.o).t(new ConnectionTestResult(error));
    }

    public HttpResultCallback(ConnectionTester tester, v2.n callback) {
        this.callback = callback;
    }
}

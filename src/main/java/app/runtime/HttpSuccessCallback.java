package app.runtime;

import java.io.IOException;

/**
 * Passes the response on only when response.f() is true. Otherwise it reports an
 * UnsuccessfulResponseException. I/O failures are passed through unchanged.
 */
public class HttpSuccessCallback implements fb.e_2 {
    public final v2.n callback;

    @Override
    public void b(fb.d_2 call, fb.b0_2 response) {
        if (response.f()) {
            ((v2.j_2) callback.o).t(response);
        } else {
            callback.e(new UnsuccessfulResponseException());
        }
    }

    public HttpSuccessCallback(DownloadClientHolder downloader, v2.n callback) {
        this.callback = callback;
    }

    @Override
    public void a(fb.d_2 call, IOException e) {
        callback.e(e);
    }
}

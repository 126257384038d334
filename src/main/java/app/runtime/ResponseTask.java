/*
 * Continuation with two jobs picked by kind. Kind 0 reports the preceding task to a callback:
 * failures get the mapped error, and successes get the result, which is also passed on. Any other
 * kind copies the body of an OkHttp Response into a new temporary file and returns that File.
 */
package app.runtime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ResponseTask implements bolts.Continuation {
    public final int kind;
    public final Object owner;
    public ResponseTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object then(bolts.Task it) {
        try {
            switch (kind) {
                case 0: {
                    z3.Callback listener = (z3.Callback) this.owner;
                    if (it.isFaulted()) {
                        listener.onFailure(r3.ErrorMapper.map(it.getError()));
                        // The original error is rethrown after the callback hears of it, so the
                        // continuation's own task also faults.
                        throw it.getError();
                    }
                    Object session = it.getResult();
                    Objects.requireNonNull(session);
                    listener.onStateChanged(session);
                    return it.getResult();
                }
                default: {
                    DownloadClientHolder downloader = (DownloadClientHolder) this.owner;
                    logging.Logger logger = DownloadClientHolder.LOG;
                    Objects.requireNonNull(downloader);
                    if (it.isFaulted()) {
                        throw it.getError();
                    }
                    okhttp3.Response response = (okhttp3.Response) it.getResult();
                    Objects.requireNonNull(response);
                    InputStream listener2 = response.body().byteStream();
                    File file = File.createTempFile("remote", "file");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // For a 25,000 byte body, the loop keeps reading chunks of at most 10,240
                    // bytes, for example 10,240, then 10,240, then 4,520. A read may return fewer
                    // bytes than the buffer holds, so only the bytes actually read are written.
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int read = listener2.read(buffer);
                        // read returns -1 at end of stream, and with a non-empty buffer it does
                        // not return 0. The loop therefore ends only at end of stream or on an
                        // exception.
                        if (read <= 0) {
                            fileOutputStream.close();
                            listener2.close();
                            return file;
                        }
                        new String(buffer, 0, read, Charset.defaultCharset());
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

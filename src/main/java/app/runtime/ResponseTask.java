package app.runtime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Kind 0 forwards the result to a z3.Callback. Any other kind copies a response body into a temp
 * file.
 */
public final class ResponseTask implements v2.h_2 {
    public final int kind;
    public final Object owner;
    public ResponseTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object a(v2.j_2 it) {
        try {
            switch (kind) {
                case 0: {
                    z3.Callback listener = (z3.Callback) this.owner;
                    // The listener gets the mapped failure, and the original exception is then
                    // thrown so the chain still sees a failure.
                    if (it.o()) {
                        listener.onFailure(r3.ErrorMapper.map(it.k()));
                        throw it.k();
                    }
                    Object session = it.l();
                    Objects.requireNonNull(session);
                    listener.onStateChanged(session);
                    return it.l();
                }
                default: {
                    DownloadClientHolder downloader = (DownloadClientHolder) this.owner;
                    m4.Logger logger = DownloadClientHolder.LOG;
                    Objects.requireNonNull(downloader);
                    if (it.o()) {
                        throw it.k();
                    }
                    fb.b0_2 response = (fb.b0_2) it.l();
                    Objects.requireNonNull(response);
                    InputStream listener2 = response.t.m().I();
                    // The file has prefix "remote" and suffix "file" in the default temp
                    // directory. Nothing here deletes it, so the receiver of the result owns it.
                    File sessionProtoAxe = File.createTempFile("remote", "file");
                    FileOutputStream fileOutputStream = new FileOutputStream(sessionProtoAxe);
                    byte[] buffer = new byte[10240];
                    while (true) {
                        int read = listener2.read(buffer);
                        // The body is copied 10240 bytes at a time. A read result of zero or below
                        // closes the file and returns it.
                        if (read <= 0) {
                            fileOutputStream.close();
                            return sessionProtoAxe;
                        }
                        new String(buffer, 0, read, Charset.defaultCharset());
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Generic erasure lets checked exceptions, including IOException, pass unchanged.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

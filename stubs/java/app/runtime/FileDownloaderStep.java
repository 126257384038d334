/*
 * Stand-in for the VPN SDK's download body step (the SDK is not served; the tree's ResponseTask
 * kind 1 is this step but stays out of the build): copies the response body to a temp file
 * "remote*file" and hands it on; a failed download stays failed. Kind 1 only.
 */
package app.runtime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import bolts.Continuation;
import bolts.Task;
import okhttp3.Response;

public final class FileDownloaderStep implements Continuation<Response, File> {
    public final FileDownloader downloader;

    public FileDownloaderStep(FileDownloader downloader, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.downloader = downloader;
    }

    @Override
    public File then(Task<Response> task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        File file = File.createTempFile("remote", "file");
        try (Response response = task.getResult(); InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[10240];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}

/*
 * Continuation that ignores the preceding task and starts a download of the stored URL with the
 * owner's shared OkHttp client. It returns a task that the enqueued HttpSuccessCallback is given
 * to settle.
 */
package app.runtime;

import java.util.Objects;

public final class DownloadTask implements bolts.Continuation {
    public final DownloadClientHolder owner;
    public final String url;

    @Override
    public final Object then(bolts.Task task) {

        DownloadClientHolder downloader = owner;
        String str = url;
        Objects.requireNonNull(downloader);
        bolts.TaskCompletionSource webContentSource = new bolts.TaskCompletionSource();
        DownloadClientHolder.LOG.debug(null, "Download from " + str);
        // A builder with only a URL set produces a GET request with no body.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(str);
        downloader.client.newCall(requestBuilder.build())
                .enqueue(new HttpSuccessCallback(downloader, webContentSource));
        // The method does not wait for the request. HttpSuccessCallback holds webContentSource, whose
        // task is returned here.
        return webContentSource.getTask();
    }
    public DownloadTask(DownloadClientHolder owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}

/*
 * Stand-in for the VPN SDK's download request step (the SDK is not served; the tree's
 * DownloadTask with HttpSuccessCallback is this step but stays out of the build): a GET of the
 * URL; its task ends with the response when it is successful, else with the failure
 * (UnsuccessfulResponseException for a refused request).
 */
package app.runtime;

import java.io.IOException;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class FileDownloadRequest implements Continuation<Void, Task<Response>> {
    public final FileDownloader downloader;
    public final String url;

    public FileDownloadRequest(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public Task<Response> then(Task<Void> task) {
        TaskCompletionSource<Response> source = new TaskCompletionSource<>();
        FileDownloader.LOG.debug(null, "Download from " + url);
        downloader.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                source.trySetError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    source.trySetResult(response);
                } else {
                    response.close();
                    source.trySetError(new UnsuccessfulResponseException());
                }
            }
        });
        return source.getTask();
    }
}

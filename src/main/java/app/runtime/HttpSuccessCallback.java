/*
 * Completes a task source with the okhttp Response when its status is successful. Otherwise it
 * completes the source with an error: UnsuccessfulResponseException for other statuses, or the
 * IOException on a network failure. The try methods leave a source that has already finished
 * unchanged.
 */
package app.runtime;

import java.io.IOException;

public class HttpSuccessCallback implements okhttp3.Callback {
    public final bolts.TaskCompletionSource callback;

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        if (response.isSuccessful()) {
            callback.trySetResult(response);
        } else {
            callback.trySetError(new UnsuccessfulResponseException());
        }
    }

    public HttpSuccessCallback(DownloadClientHolder downloader, bolts.TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        callback.trySetError(e);
    }
}

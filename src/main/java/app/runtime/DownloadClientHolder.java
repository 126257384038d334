/*
 * Owns one OkHttpClient for downloads. It retries on connection failure and applies a 10-second
 * timeout both to connecting and to each read.
 */
package app.runtime;

import logging.Logger;

import java.util.concurrent.TimeUnit;

public class DownloadClientHolder {
    public static final Logger LOG = new Logger("FileDownloader");
    public final okhttp3.OkHttpClient client;

    public DownloadClientHolder() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, timeUnit);
        builder.readTimeout(10L, timeUnit);
        this.client = builder.build();
    }
}

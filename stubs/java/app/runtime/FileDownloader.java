/*
 * Stand-in for the VPN SDK's remote file downloader (the SDK is not served; the tree's own
 * DownloadClientHolder is this class under another name but stays out of the build): one OkHttp
 * client with 10 s connect and read timeouts, used by FileDownloaderSetup, FileDownloadRequest
 * and FileDownloaderStep.
 */
package app.runtime;

import java.util.concurrent.TimeUnit;

import logging.Logger;
import okhttp3.OkHttpClient;

public class FileDownloader {
    public static final Logger LOG = new Logger("FileDownloader");
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build();
}

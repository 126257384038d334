/*
 * Stand-in for the VPN SDK's download of one remote file (the SDK is not served): the file's entry,
 * the downloader, the executor its result is saved on, and the listener told of a failure.
 */
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.runtime.DownloadClientHolder;

public class RemoteFileDownload {
    /** Told when a download or its save fails. */
    public interface Listener {
        void onFailed(RemoteFileEntry entry, Throwable error);
    }

    public static final m4.Logger LOGGER = new m4.Logger("RemoteFileDownload");

    public final RemoteFileEntry entry;
    public final DownloadClientHolder downloader;
    public final Executor executor;
    public final Listener listener;

    public RemoteFileDownload(RemoteFileEntry entry, DownloadClientHolder downloader, Executor executor, Listener listener) {
        this.entry = entry;
        this.downloader = downloader;
        this.executor = executor;
        this.listener = listener;
    }

    public void fail(Throwable error) {
        LOGGER.warning(error, "Download of %s for %s failed", entry.name, entry.carrier);
        listener.onFailed(entry, error);
    }
}

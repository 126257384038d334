/*
 * Stand-in for the VPN SDK's remote file loader factory (the SDK is not served): what each
 * RemoteFileDownload is made with (the file storage, the bpl processor, the downloader, the save
 * executor, the failure listener, which logs).
 */
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.runtime.DownloadClientHolder;
import bolts.Task;

public class DefaultLoaderFactory {
    public final r3.KeyValueStorage storage;
    public final RemoteFileEntry.Processor processor;
    public final DownloadClientHolder fileDownloader = new DownloadClientHolder();
    public final Executor executor = Task.BACKGROUND_EXECUTOR;
    public final RemoteFileDownload.Listener listener = (entry, error) -> { };

    public DefaultLoaderFactory(r3.KeyValueStorage storage, RemoteFileEntry.Processor processor) {
        this.storage = storage;
        this.processor = processor;
    }
}

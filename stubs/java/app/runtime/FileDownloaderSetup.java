/*
 * Stand-in for the VPN SDK's download setup step (the SDK is not served; the tree's ConfigLoadTask
 * kind 0 is this step but stays out of the build): drops the downloader's idle connections, so a
 * download opens a fresh one (through the tunnel when it is up). Kind 0 only.
 */
package app.runtime;

import java.util.concurrent.Callable;

public final class FileDownloaderSetup implements Callable<Void> {
    public final FileDownloader downloader;

    public FileDownloaderSetup(FileDownloader downloader, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.downloader = downloader;
    }

    @Override
    public Void call() {
        downloader.client.connectionPool().evictAll();
        return null;
    }
}

/*
 * Continuation with two jobs chosen by kind. With 0 it finishes one remote file download: a
 * faulted task marks the download failed, otherwise the fetched file is saved into the entry
 * together with the files object. Any other kind applies the stored VpnConfigUpdate through the
 * client and returns whatever update gives.
 */
package app.runtime;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteFileDownload;

import java.io.File;
import java.util.Objects;

import vpnconfig.VpnConfigClient;
import vpnconfig.VpnConfigUpdate;

public final class DownloadCallback implements bolts.Continuation {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DownloadCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // v2.h_2
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                RemoteFileDownload download = (RemoteFileDownload) this.target;
                RemoteConfigLoader.FilesObject filesObject = (RemoteConfigLoader.FilesObject) this.extra;
                if (task.isFaulted()) {
                    RemoteFileDownload.LOGGER.debug(null, "Got response for: %s error: %s", download.entry.name, task.getError());
                    download.fail(task.getError());
                } else {
                    File file = (File) task.getResult();
                    // A successful task must carry a File. A null result throws
                    // NullPointerException here, before the try, so fail is not called for it.
                    Objects.requireNonNull(file);
                    RemoteFileDownload.LOGGER.debug(null, "Got response for: %s length: %d", download.entry.name, Long.valueOf(file.length()));
                    try {
                        download.entry.save(file, filesObject);
                    } catch (Throwable th) {
                        // Save failures are logged and passed to fail, the same path a faulted
                        // task takes.
                        RemoteFileDownload.LOGGER.error(th, "");
                        download.fail(th);
                    }
                }
                return null;
            default:
                VpnConfigClient client = (VpnConfigClient) this.target;
                return client.update((VpnConfigUpdate) this.extra, true);
        }
    }
}

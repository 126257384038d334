/*
 * Stand-in for the VPN SDK's remote files updater (the SDK is not served): update(clients) runs the
 * tree's FileDownloadTask kind 1 over the clients, which downloads each carrier's bpl and cnl
 * files whose version in the stored remote config differs from the saved one, from the first
 * backend URL. Made over the file storage the init provider registered.
 */
package com.anchorfree.sdk;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

import java.util.ArrayList;
import java.util.List;

import apiconfig.ApiUrl;
import apiconfig.SessionParams;
import app.runtime.FileDownloadTask;
import bolts.Task;

public class RemoteFilesUpdater {
    public final Context context;
    public final r3.KeyValueStorage storage;
    public final DefaultLoaderFactory loaderFactory;

    public RemoteFilesUpdater(Context context, r3.KeyValueStorage storage, DefaultLoaderFactory loaderFactory) {
        this.context = context;
        this.storage = storage;
        this.loaderFactory = loaderFactory;
    }

    /** The updater over the registered file storage, or null when no init provider registered it. */
    public static RemoteFilesUpdater of() {
        r3.KeyValueStorage storage = m3.DepsRegistry.getInstance().get(r3.KeyValueStorage.class);
        return storage == null ? null : new RemoteFilesUpdater(storage.context, storage, new DefaultLoaderFactory(storage, null));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> update(List<ClientInfo> clients) {
        List<ApiUrl> urls = new ArrayList<>();
        for (ClientInfo client : clients) {
            urls.add(new ApiUrl(client.getBaseUrl()));
        }
        return Task.forResult(clients).continueWithTask(new FileDownloadTask(this, new SessionParams(urls), 1));
    }
}

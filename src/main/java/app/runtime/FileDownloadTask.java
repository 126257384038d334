/*
 * Continuation with two jobs chosen by kind, both working on a task whose result is a list of
 * ClientInfo. With 0 it announces state changes: a client whose carrier has a tracked state gets a
 * StateSwitchEvent with that state, and a non-zero manual-connect value makes untracked clients
 * report CONNECTED. Any other kind refreshes each carrier's bpl and cnl files, downloading only
 * those that are outdated or missing locally. It returns one task that completes when all of them
 * have.
 */
package app.runtime;

import android.text.TextUtils;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.DefaultLoaderFactory;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.RemoteFileDownload;
import com.anchorfree.sdk.RemoteFileEntry;
import com.anchorfree.sdk.RemoteFilesUpdater;
import com.anchorfree.sdk.StateSwitchNotifier;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import apiconfig.ApiUrl;
import apiconfig.SessionParams;
import app.vpn.async.VpnState;

public final class FileDownloadTask implements bolts.Continuation {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FileDownloadTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // v2.h_2
    public final Object then(bolts.Task task) {
        switch (this.kind) {
            case 0:
                StateSwitchNotifier notifier = (StateSwitchNotifier) this.target;
                bolts.Task task2 = (bolts.Task) this.extra;
                // The extra task's result is the Long used for manual connect. A null or 0 value
                // turns off the CONNECTED fallback.
                Long l = (Long) task2.getResult();
                List<ClientInfo> list = (List) task.getResult();
                if (list != null) {
                    for (ClientInfo clientInfo : list) {
                        VpnState state = notifier.stateTracker.getState(clientInfo.getCarrierId());
                        if (state != null) {
                            StateSwitchNotifier.LOGGER.debug(null, "Post StateSwitchEvent for state: %s info: %s", state, clientInfo);
                            notifier.eventBus.post(new StateSwitchEvent(state, clientInfo));
                            // Stops at the first client with a tracked state. For clients A
                            // (untracked), B (tracked) and C with l = 5: A gets CONNECTED, B gets
                            // its own state, and C is never visited.
                            return null;
                        } else if (l != null && l.longValue() != 0) {
                            StateSwitchNotifier.LOGGER.debug(null, "Post StateSwitchEvent for state: %s info: %s for manualConnect: %d", VpnState.CONNECTED, clientInfo, l);
                            notifier.eventBus.post(new StateSwitchEvent(VpnState.CONNECTED, clientInfo));
                        }
                    }
                    return null;
                }
                return null;
            default:
                RemoteFilesUpdater updater = (RemoteFilesUpdater) this.target;
                SessionParams sessionParams = (SessionParams) this.extra;
                List<ClientInfo> list2 = (List) task.getResult();
                // No clients means nothing to download, so a completed null task is returned at
                // once.
                if (list2 == null || list2.size() <= 0) {
                    return bolts.Task.forResult(null);
                }
                LinkedList linkedList = new LinkedList();
                for (ClientInfo clientInfo2 : list2) {
                    // Files object for this carrier from its stored remote config. When it is
                    // null, neither file is downloaded for this carrier.
                    RemoteConfigLoader.FilesObject files = new RemoteConfigRepository(updater.context, updater.storage, clientInfo2.getCarrierId()).getFiles();
                    String str = clientInfo2.getCarrierId();
                    DefaultLoaderFactory factory = (DefaultLoaderFactory) updater.loaderFactory;
                    ArrayList arrayList = new ArrayList();
                    // Two downloads are made for each carrier, bpl and cnl, and only bpl's entry
                    // gets the factory's processor.
                    arrayList.add(new RemoteFileDownload(new RemoteFileEntry(factory.storage, str, "bpl", factory.processor), factory.fileDownloader, factory.executor, factory.listener));
                    arrayList.add(new RemoteFileDownload(new RemoteFileEntry(factory.storage, str, "cnl"), factory.fileDownloader, factory.executor, factory.listener));
                    for (RemoteFileDownload download : (ArrayList<RemoteFileDownload>) arrayList) {
                        bolts.Task fileTask;
                        if (files != null) {
                            String valueForKey = files.getValueForKey(download.entry.name);
                            boolean needsDownload = false;
                            if (!TextUtils.isEmpty(valueForKey)) {
                                RemoteFileEntry entry = download.entry;
                                String storedVersion = entry.storage.getString(entry.versionKey(), "");
                                String localPath = download.entry.localPath();
                                // Downloads when the remote version differs from the stored one,
                                // when the local path is empty, or when no file exists at that
                                // path. An empty remote version skips the file even if it is
                                // absent locally.
                                if (!valueForKey.equals(storedVersion) || TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
                                    needsDownload = true;
                                }
                            }
                            if (needsDownload) {
                                ApiUrl apiUrl = (ApiUrl) sessionParams.getUrls().get(0);
                                // Only the first API URL is used. With prefix P, carrier c1, name
                                // cnl and version 7, this gives P/storage/project/c1/files/cnl/7.
                                String url = String.format("%s/storage/project/%s/files/%s/%s", apiUrl.getPrefix(), download.entry.carrier, download.entry.name, files.getValueForKey(download.entry.name));
                                DownloadClientHolder downloader = download.downloader;
                                // Chains ConfigLoadTask kind 0, then DownloadTask with the URL and
                                // ResponseTask kind 1 on the downloader. DownloadCallback kind 0,
                                // which saves the file or fails the download, runs last on the
                                // download's executor.
                                fileTask = bolts.Task.call(new ConfigLoadTask(downloader, 0))
                                        .continueWithTask(new DownloadTask(downloader, url))
                                        .continueWith(new ResponseTask(downloader, 1))
                                        .continueWith(new DownloadCallback(download, files, 0), download.executor);
                            } else {
                                fileTask = bolts.Task.forResult(null);
                            }
                        } else {
                            fileTask = bolts.Task.forResult(null);
                        }
                        linkedList.add(fileTask);
                    }
                }
                bolts.Task all = bolts.Task.whenAll(linkedList);
                Objects.requireNonNull(all);
                // NullResultFunction ignores the combined task, so the returned task completes
                // with null even when a download task faulted.
                return all.continueWith(NullResultFunction.INSTANCE);
        }
    }
}

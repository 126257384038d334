/*
 * Stand-in for the VPN SDK's store of one carrier's remote config (the SDK is not served): b() is
 * the stored answer (null before the first), getFiles() the remote files it names, written by
 * the tree's ConfigLoadTask2 under the carrier's keys of c.
 */
package com.anchorfree.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Executor;

import api.RemoteConfigResponse;
import bolts.Task;

public class RemoteConfigRepository {
    public static final m4.Logger e = new m4.Logger("RemoteConfigRepository");

    public final Gson a = new Gson();
    public final String b;
    public final v_2 c;
    public final Executor d = Task.BACKGROUND_EXECUTOR;
    public final Context context;

    public RemoteConfigRepository(Context context, r_2 storage, String carrier) {
        this.context = context;
        this.b = carrier;
        this.c = new v_2(storage);
    }

    public RemoteConfigResponse b() {
        return a.fromJson(c.a.d(c.a(b, "pref:config:remote"), null), RemoteConfigResponse.class);
    }

    /** The "files" object of the stored config: file name to version; null without a config. */
    public RemoteConfigLoader.FilesObject getFiles() {
        RemoteConfigResponse config = b();
        if (config == null) {
            return null;
        }
        JsonElement files;
        try {
            files = new JsonParser().parse(config.body).getAsJsonObject().get("files");
        } catch (RuntimeException ex) {
            files = null;
        }
        return new RemoteConfigLoader.FilesObject(files != null && files.isJsonObject()
                ? files.getAsJsonObject() : new JsonObject());
    }
}

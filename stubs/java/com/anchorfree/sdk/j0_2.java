/*
 * Stand-in for the VPN SDK's config session (the SDK is not served): the store (d), the JSON
 * serializer (e) and the single executor its reads and writes run on (b); d() tells the
 * listeners that the stored config changed.
 */
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class j0_2 {
    public final ExecutorService b;
    public final r_2 d;
    public final Gson e;
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public j0_2(ExecutorService executor, r_2 store, Gson gson) {
        this.b = executor;
        this.d = store;
        this.e = gson;
    }

    /** The session over the file storage, with its own serializer. */
    public j0_2(ExecutorService executor, r3.KeyValueStorage storage) {
        this(executor, storage, new Gson());
    }

    public void d() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}

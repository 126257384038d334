/*
 * Stand-in for the VPN SDK's tracker (the SDK is not served): the trackers' upload manager over the
 * event provider, the event tracker that stores events, the backend transport, and the tracking
 * delegate (g) that the stored tracker delegate config names (ConfigLoadTask3 kind 0, then
 * TrackerDelegateFunction kind 0). track() goes through TrackingTask kind 0 to the event tracker;
 * each stored event's bundle then goes to the delegate (TrackerBundleCallback).
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import analytics.EventTracker;
import app.runtime.ConfigLoadTask3;
import app.runtime.TrackerBundleCallback;
import app.runtime.TrackerDelegateFunction;
import app.runtime.TrackingTask;
import bolts.Task;
import network.NetworkLayer;
import reporting.UploadManager;
import storage.EventStore;
import tracking.Tracking;
import transport.BackendTransport;
import transport.Transport;

public class e0_2 {
    public static final m4.Logger h = new m4.Logger("Tracker");

    public final Context b;
    public final Executor f = Executors.newSingleThreadExecutor();
    /** The tracking delegate, replaced and read under this object's monitor. */
    public Tracking.Delegate g;
    public final j0_2 session;
    public final UploadManager uploads;
    public final EventTracker events;
    public final Transport transport;

    public e0_2(Context context, j0_2 session, SdkSession store, NetworkLayer network) {
        this.b = context;
        this.session = session;
        this.uploads = new UploadManager(new EventStore(context));
        this.events = new EventTracker(uploads);
        this.transport = new BackendTransport(session, network);
        Task.call(new ConfigLoadTask3(store, 0), f).continueWith(new TrackerDelegateFunction(this, 0), f);
    }

    /** Registers a tracker whose events go through transport (the backend's when null). */
    public void register(String tracker, Transport transport) {
        uploads.add(tracker, tracker, Collections.singletonList(transport == null ? this.transport : transport));
    }

    /** Tracks event for tracker with the bundle's plain values as its params. */
    public Task<Object> track(String tracker, String event, Bundle params) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null && !(value instanceof Bundle)) {
                values.put(key, String.valueOf(value));
            }
        }
        return Task.forResult(events).onSuccess(
                new TrackingTask(event, tracker, values, new TrackerBundleCallback(this, event)::onResult), f);
    }
}

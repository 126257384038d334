/*
 * Stand-in for the VPN SDK's in-process event bus (the SDK is not served): a(event) hands the
 * event to every registered listener (post(event) as well).
 */
package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.runtime.EventListener;

public class EventBus {
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void a(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /** The same as a(event). */
    public void post(Object event) {
        a(event);
    }
}

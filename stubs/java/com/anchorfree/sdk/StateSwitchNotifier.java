/*
 * Stand-in for the VPN SDK's state switch notifier (the SDK is not served): the carriers' state
 * tracker and the event bus a state switch is posted on.
 */
package com.anchorfree.sdk;

import app.runtime.CarrierStateTracker;

public class StateSwitchNotifier {
    public static final m4.Logger LOGGER = new m4.Logger("StateSwitchNotifier");

    public final CarrierStateTracker stateTracker;
    public final EventBus eventBus;

    public StateSwitchNotifier(CarrierStateTracker stateTracker, EventBus eventBus) {
        this.stateTracker = stateTracker;
        this.eventBus = eventBus;
    }
}

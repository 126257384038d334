/*
 * A continuation with two behaviours chosen by kind. Kind 0 sets the tracker's delegate from a
 * ClassSpec task result, creating it through ObjectFactory.DEFAULT and, if that throws, through
 * the class's Context constructor. A null spec clears the delegate instead. Other kinds copy a
 * non-null Carrier result onto a c0_2.a_2 builder and return the builder for the next step.
 */
package app.runtime;

import android.content.Context;

import app.vpn.async.Carrier;

import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.l0_2;

import logging.Logger;
import reflection.ClassSpec;
import reflection.ObjectFactory;
import bolts.Continuation;
import bolts.Task;
import tracking.Tracking;

public final class TrackerDelegateFunction implements Continuation {

    public final int kind;
    public final Object target;

    public TrackerDelegateFunction(Object object, int pos) {
        this.kind = pos;
        this.target = object;
    }

    @Override
    public final Object then(Task s) {
        switch (this.kind) {
            case 0: {
                final e0_2 tracker = (e0_2) this.target;
                // Runs under the tracker's lock, which TrackerBundleCallback also takes to read
                // the delegate. A reader therefore sees either the old delegate or the new one,
                // never a half-set value.
                synchronized (tracker) {
                    try {
                        ClassSpec spec = (ClassSpec) s.getResult();
                        if (spec != null) {
                            try {
                                tracker.g = (Tracking.Delegate) ObjectFactory.DEFAULT.create(spec);
                                e0_2.h.debug(null, "Created tracker delegate");
                            }
                            catch (Throwable e) {
                                // Falls back to the delegate class's Context constructor.
                                tracker.g = (Tracking.Delegate) Class.forName(spec.getClassName()).getConstructor(Context.class).newInstance(tracker.b);
                                e0_2.h.debug(null, "Created tracker delegate");
                            }
                        } else {
                            e0_2.h.debug(null, "Set tracker delegate to null");
                            tracker.g = null;
                        }
                    }
                    catch (Throwable e) {
                        e0_2.h.error(null, "Failed to create delegate", e);
                    }
                    return null;
                }
            }
            default: {
                final c0_2.a_2 builder = (c0_2.a_2) this.target;
                final Logger i = l0_2.i;
                final Carrier carrier = (Carrier) s.getResult();
                // A null carrier leaves that builder field untouched rather than clearing it.
                if (carrier != null) {
                    builder.d = carrier;
                }
                return builder;
            }
        }
    }
}

/*
 * A chain step that, when invoked, takes the SessionState held by the session context and starts
 * its fetch. It then continues with a CarrierContinuation for the given carrier step on the
 * default executor.
 */
package app.runtime;

import backend.CarrierContinuation;
import backend.SessionState;

import carrier.CarrierStep;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;

import tasks.Task;

public final class FetchChainFunction implements b0_2.c_2 {

    public final Object sdk;
    public final Object carrierStep;

    @Override
    public Task a(int i) {
        // The field is typed as Object and only cast here, so a value of the wrong type throws a
        // ClassCastException only when the step runs.
        e_2 sessionContext = (e_2) this.sdk;
        CarrierStep step = (CarrierStep) this.carrierStep;
        SessionState state = (SessionState) sessionContext.f;
        return state.fetch().chainTask(new CarrierContinuation(state, step, 0), Task.DEFAULT_EXECUTOR, null);
    }

    public FetchChainFunction(Object object, Object carrierStep) {
        this.sdk = object;
        this.carrierStep = carrierStep;
    }

}

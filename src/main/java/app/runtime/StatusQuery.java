/*
 * Retry attempt that, whatever the attempt number, loads the caller's session state again. It then
 * passes that load through q with SessionStateStep kind 0 on the same session state.
 */
package app.runtime;

import com.anchorfree.sdk.PartnerApiCaller;
import com.anchorfree.sdk.RetryRunner;

import session.SessionState;
import session.SessionStateStep;

public final class StatusQuery implements RetryRunner.Attempt {
    public final PartnerApiCaller carrier;

    @Override // com.anchorfree.sdk.RetryRunner.Attempt
    public final v2.j_2 run(int i) {
        SessionState sessionState = (SessionState) this.carrier.sessionState;
        return sessionState.load().q(new SessionStateStep(sessionState, 0), v2.j_2.i, null);
    }

    public StatusQuery(PartnerApiCaller partnerApiCaller) {
        this.carrier = partnerApiCaller;
    }
}

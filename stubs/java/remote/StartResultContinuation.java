/*
 * Stand-in for the VPN SDK's start result step (the SDK is not served): hands the start's outcome
 * to the starter's completion.
 */
package remote;

import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.c_2;

public final class StartResultContinuation implements Continuation<Void, Void> {
    public final RemoteVpn remoteVpn;
    public final c_2.b_2 completion;

    public StartResultContinuation(RemoteVpn remoteVpn, c_2.b_2 completion) {
        this.remoteVpn = remoteVpn;
        this.completion = completion;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        return c_2.<Void>b(completion).then(task);
    }
}

/*
 * Completion callback that VpnStateService passes to b; complete does nothing and error only reads
 * the failure reason.
 */
package com.garletra.livelocation.numberlocator;

import callbacks.CompletableCallback;
import callbacks.Callback;
import errors.VpnException;

public class VpnConnectionListener implements CompletableCallback
{

    public VpnConnectionListener(Callback callback) {
    }

    @Override
    public void complete()
    {
    }

    @Override
    public void error(VpnException gprError)
    {
        gprError.getGprReason();
    }

}

package com.garletra.livelocation.numberlocator;

import app.vpn.callback.CompletionCallback;
import app.vpn.callback.ResultCallback;
import app.vpn.error.VpnError;

/**
 * Completion callback for the SDK call. The constructor argument is not stored, and success does
 * nothing.
 */
public class VpnConnectionListener implements CompletionCallback
{

    public VpnConnectionListener(ResultCallback callback) {
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(VpnError gprError)
    {
        gprError.getGprReason();
    }

}

/*
 * Handler passed with the "m_ui" call from ActivityThankYou; it ignores its constructor argument
 * and completion, and on error only reads getGprReason.
 */
package com.garletra.livelocation.numberlocator.activity;

public class ThankYouVpnCallback implements callbacks.CompletableCallback {

    public ThankYouVpnCallback(callbacks.Callback callback) {
    }

    @Override
    public void complete() {
    }

    @Override
    public void error(errors.VpnException vpnException) {
        vpnException.getGprReason();
    }
}

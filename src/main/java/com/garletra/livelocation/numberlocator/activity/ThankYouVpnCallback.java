package com.garletra.livelocation.numberlocator.activity;

public class ThankYouVpnCallback implements z3.b_2 {

    /**
     * The argument is not stored, and success does nothing.
     */
    public ThankYouVpnCallback(z3.a_2 callback) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(b4.n vpnException) {
        vpnException.getGprReason();
    }
}

/*
 * Thank-you screen that shows a native ad in the included ads container. It queries the VPN state,
 * and only when the reported state is CONNECTED calls vpn.b with "m_ui" and a ThankYouVpnCallback.
 * Pressing back calls finishAffinity, which closes this activity and the ones below it in the task
 * that share its affinity.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.anchorfree.sdk.f0_2;
import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import com.anchorfree.sdk.f_2;

import app.vpn.async.VpnState;

public class ActivityThankYou extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // loadingNative is true only while loadNativeAd runs on this thread; it is cleared as soon
        // as that call returns.
        AdManager.loadingNative = true;
        AdManager.getInstance(this).loadNativeAd((ViewGroup) findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer),
                AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        AdManager.loadingNative = false;

        // Any state other than CONNECTED, and any failure, leaves everything unchanged.
        f0_2.g(new callbacks.Callback<VpnState>() {
            @Override
            public void success(VpnState status) {
                if (status == VpnState.CONNECTED) {
                    f_2 vpn = f0_2.e().a();
                    ThankYouVpnCallback thankYouVpnCallback = new ThankYouVpnCallback(this);
                    // "m_ui" is the same name that the connect callbacks set as builder.d on the
                    // session config.
                    vpn.b("m_ui", thankYouVpnCallback);
                }
            }

            @Override
            public void failure(errors.VpnException e) {
                // Do nothing
            }
        });
    }
}

/*
 * Hosts a non-cancellable-by-touch dialog that asks the user to turn on the VPN. The button calls
 * the inherited connectVpn with a completion callback. On completion, ads are preloaded,
 * AUTO_CONNECT_VPN is stored as true, ActivityContinue is opened, and then the dialog is
 * dismissed; its dismiss listener calls finishAffinity. onDestroy clears that listener first, so a
 * destroyed screen does not close the task.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;
import ads.config.AdPreferences;

import app.rating.AdCompletionCallback;

public class ActivityConnectVPNDialog extends ActivityBaseConnectVPN {

    public Activity activity;
    public Dialog connectDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_vpndialog);
        activity = this;
        // The client must be ready before the button can call connectVpn.
        initVpnClient();
        connectDialog = new Dialog(activity);
        // Outside taps are ignored, but the back key still cancels the dialog, and that dismissal
        // runs finishAffinity too.
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.setContentView(R.layout.dialog_connect_to_vpn);
        connectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        connectDialog.getWindow().setGravity(Gravity.CENTER);
        connectDialog.show();
        final AppCompatButton button = connectDialog.findViewById(R.id.btnTurnOnNow);
        final LinearLayout loadingLayout = connectDialog.findViewById(R.id.llLoading);
        button.setOnClickListener(view -> {
            // Hiding the button after the first tap keeps a second connect attempt from starting
            // while one is running.
            button.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            connectVpn(new AdCompletionCallback() {
                @Override
                public void onComplete() {
                    AdManager.getInstance(activity).preloadAd(AdManager.adRequestKey, AdManager.nativeAdId);
                    AdManager.getInstance(activity).loadNativeAd(null, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 3);
                    SharedPreferences.Editor editor = AdPreferences.getInstance(activity).preferences.edit();
                    editor.putBoolean("AUTO_CONNECT_VPN", true);
                    editor.apply();
                    startActivity(new Intent(activity, ActivityContinue.class));
                    // The next screen is open: the dismissal closes this one and the ones beneath.
                    connectDialog.dismiss();
                }
            });
        });
        // An empty click listener makes the loading view consume taps, so they do not reach the
        // views beneath it.
        loadingLayout.setOnClickListener(view -> {

        });
        connectDialog.setOnDismissListener(dialog -> finishAffinity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // A screen destroyed with its dialog up (as on a rotation) takes the dialog away without closing the task.
        connectDialog.setOnDismissListener(null);
        connectDialog.dismiss();
        super.onDestroy();
    }

}

/*
 * Shows a native ad, a Continue button and a Privacy Policy link after the VPN step. Continue runs
 * an interstitial and, once it is dismissed, opens ActivityWelcome or MainActivity depending on
 * AdManager.interstitialInterval. The link opens AdManager.privacyPolicyUrl, preferring Chrome and
 * falling back to any app that handles the URL. Back opens the same exit dialog used on the
 * connect screen.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdDismissCallback;
import ads.config.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityContinue extends AppCompatActivity {

    public AppCompatButton continueButton;
    public TextView privacyText;
    public Activity activity;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        activity = this;
        continueButton = findViewById(R.id.ac_btn_Continue);
        privacyText = findViewById(R.id.tvPrivacyPolicy);
        // The ad container sits inside an included layout, so it is looked up through the include
        // view rather than directly.
        ViewGroup containerLayout = findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(containerLayout, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        continueButton.setOnClickListener(view -> {
            AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent;
                    // Any interval of 1 or more routes to the welcome screen; for example 2 opens
                    // ActivityWelcome, while 0 opens MainActivity.
                    if (AdManager.interstitialInterval >= 1) {
                        intent = new Intent(activity, ActivityWelcome.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    startActivity(intent);
                }
            }, false, AdManager.refreshCount);
        });

        SpannableString spanString = new SpannableString("Privacy Policy");
        // The underline covers the whole text, from 0 to its length of 14.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        privacyText.setText(spanString);
        privacyText.setOnClickListener(view -> {
            // A null or empty URL makes the tap do nothing.
            if (AdManager.privacyPolicyUrl != null && !AdManager.privacyPolicyUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.privacyPolicyUrl));
                // NEW_TASK opens the browser in its own task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Back does not finish this screen. Yes dismisses the dialog, shows an interstitial and then
     * opens ActivityThankYou, and No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_layout_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        ViewGroup containerLayout = dialog.findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(containerLayout, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        AppCompatButton buttonYes = dialog.findViewById(R.id.dle_btn_Yes);
        AppCompatButton buttonNo = dialog.findViewById(R.id.dle_btn_No);
        buttonYes.setOnClickListener(view -> {
            dialog.dismiss();
            AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(activity, ActivityThankYou.class);
                    startActivity(intent);
                }
            }, false, AdManager.refreshCount);
        });
        buttonNo.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}

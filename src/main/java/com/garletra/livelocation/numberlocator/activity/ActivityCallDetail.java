/*
 * Intermediate screen with a native ad and a Next button. Next shows an interstitial through
 * AdManager, and only after the ad is dismissed does it choose the next screen from
 * AdManager.interstitialInterval. The system back key goes to AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdDismissCallback;
import ads.config.AdManager;

import app.compat.CompatActivity;
import app.ui.AdSettingsHelper;

public class ActivityCallDetail extends CompatActivity {
    public AppCompatButton nextButton;
    public Activity activity;

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail);
        activity =this;
        nextButton=findViewById(R.id.acd_btn_Next);

        // Native ad in the included layout
        View view = (findViewById(R.id.include)).findViewById(R.id.la_cl_AdsContainer);
        // Uses the same interstitial IDs and the same last argument, 1, as the compass screen.
        AdManager.getInstance(activity).loadNativeAd((ViewGroup) view, AdManager.admobInterstitialId,AdManager.facebookInterstitialId,false,1);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Interstitial ad before moving on
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {

                    @Override
                    public void onAdDismissed() {

                        //Go To Next Screen
                        Intent intent;

                        // The value is read when the ad is dismissed, not when Next is clicked.
                        // Example: an interval of 3 or more opens ActivityLiveLocation, while 0 to
                        // 2 opens MainActivity.
                        if (AdManager.interstitialInterval >= 3) {
                            intent = new Intent(activity, ActivityLiveLocation.class);
                        } else {
                            intent = new Intent(activity, MainActivity.class);
                        }
                        startActivity(intent);
                    }

                }, false,AdManager.refreshCount);
            }
        });
    }
}

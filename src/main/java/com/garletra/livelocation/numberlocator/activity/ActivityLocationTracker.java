/*
 * Shows an intro screen with a small native ad and a single Next button. Next requests an
 * interstitial and opens MainActivity only from the ad's dismiss callback. The system back key
 * goes to AdSettingsHelper.copySettings instead of the default handling.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;
import ads.config.AdDismissCallback;
import app.ui.AdSettingsHelper;

public class ActivityLocationTracker extends AppCompatActivity {

    //region Variable
    public Activity activity;
    public AppCompatButton nextButton;
    //endregion


    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_tracker);

        //region Variable Intialization
        activity = this;
        nextButton = findViewById(R.id.alt_btn_Next);
        //endregion

        //region Small Ads View
        View smallAds = findViewById(R.id.include);
        ViewGroup venueCL = smallAds.findViewById(R.id.la_cl_AdsContainer);
        // Loads into the container found inside the included ad layout, so the include must
        // contain that id.
        AdManager.getInstance(activity).loadNativeAd(venueCL, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,1);
        //endregion

        //region Next Button
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished after navigating, so it stays in the back stack
                // beneath MainActivity.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, MainActivity.class);
                        ActivityLocationTracker.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

    }
    //endregion

    //region OverrideBack
    @Override
    public void onBackPressed() {
        // Because the default back is replaced, leaving this screen depends on what
        // AdSettingsHelper.copySettings does.
        AdSettingsHelper.copySettings(activity, activity);
    }
    //endregion


}

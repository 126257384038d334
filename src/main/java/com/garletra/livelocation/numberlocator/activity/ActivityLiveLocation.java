/*
 * Shows an intro screen with a Next button and a native ad. Next shows an interstitial through
 * AdManager and, once that is dismissed, opens either ActivityLocationTracker or MainActivity.
 * System back presses go only to AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import ads.config.AdDismissCallback;
import ads.config.AdManager;
import app.ui.AdSettingsHelper;
import com.garletra.livelocation.numberlocator.R;

public class ActivityLiveLocation extends AppCompatActivity {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_location);

        activity = this;

        AppCompatButton nextBtn = findViewById(R.id.all_btn_Next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only inside onAdDismissed, so the next screen opens only if
                // AdManager calls it.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent;
                        // The choice rests on the shared AdManager.interstitialInterval. A value
                        // of 4 or more opens ActivityLocationTracker, and 3 or less opens
                        // MainActivity.
                        if (AdManager.interstitialInterval >= 4) {
                            intent = new Intent(activity, ActivityLocationTracker.class);
                        } else {
                            intent = new Intent(activity, MainActivity.class);
                        }
                        // This activity is not finished, so it stays under the new screen.
                        startActivity(intent);
                    }
                }, false, AdManager.refreshCount);
            }
        });
        ViewGroup adContainer = findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(adContainer, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

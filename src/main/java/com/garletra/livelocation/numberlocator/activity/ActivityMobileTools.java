/*
 * Shows a Mobile Tools menu with two entries. Each entry shows an interstitial ad through
 * AdManager and starts its screen from the ad's dismissal callback. onCreate binds the views,
 * loads a native ad into the included container and installs the toolbar as the action bar. Both
 * the back arrow and the system back key go through AdSettingsHelper.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdDismissCallback;
import ads.config.AdManager;

import app.ui.AdSettingsHelper;

//com.garletra.livelocation.numberlocator.activity.ActivityMobileTools
public class ActivityMobileTools extends AppCompatActivity {

    public Activity activity;
    public RelativeLayout deviceButton,systemButton;
    public TextView titleText;
    public ImageView backButton;
    public Toolbar toolbar;

    /**
     * super.onBackPressed is not called, so leaving this screen depends on
     * AdSettingsHelper.copySettings.
     */
    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_tool);

        activity = this;

        deviceButton = findViewById(R.id.amt_cl_Device);
        systemButton = findViewById(R.id.amt_cl_System);
        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);
        toolbar = findViewById(R.id.toolbar);

        // The ad container id is looked up inside the R.id.include view. This scopes it to the
        // included layout rather than to the first match in the whole content view.
        AdManager.getInstance(activity).loadNativeAd((ViewGroup) findViewById(R.id.include)
                .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId,
                AdManager.facebookInterstitialId, false, 1);

        setSupportActionBar(toolbar);

        titleText.setText("Mobile Tools");

        // Reuses onBackPressed so that the toolbar arrow and the system back key behave the same.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        deviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ActivityDeviceTool is started only inside onAdDismissed, so the screen opens
                // only once AdManager invokes that callback. The system button below follows the
                // same pattern.
                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivityDeviceTool.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);
            }
        });

        systemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivitySystemInformation.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);

            }
        });

    }

    /**
     * Only calls the superclass, and no state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}

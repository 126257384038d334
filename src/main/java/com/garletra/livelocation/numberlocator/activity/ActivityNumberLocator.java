/*
 * Presents the Number Locator menu. Four entries lead to number search, location finding, STD
 * codes and ISD codes, and each is opened only after an interstitial ad reports dismissal through
 * its AdDismissCallback. onCreate binds the buttons and title, installs the toolbar, attaches a
 * BackClickListener and loads a native ad into the container inside the included layout. The
 * system back key goes through AdSettingsHelper instead of the default finish.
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
import app.ui.BackClickListener;

//com.garletra.livelocation.numberlocator.activity.ActivityNumberLocator
public class ActivityNumberLocator extends AppCompatActivity {
    public Activity activity;
    public RelativeLayout numberLocatorButton,stdCodeButton,isdCodeButton,locationButton;
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_locator);
        activity = this;

        // Views are fetched after setContentView, because findViewById returns null before a
        // layout is set.
        numberLocatorButton=findViewById(R.id.iv_numberLocator);
        locationButton=findViewById(R.id.lv_locationBtn);
        stdCodeButton=findViewById(R.id.iv_Stdcodes);
        isdCodeButton=findViewById(R.id.iv_isdCodes);
        titleText=findViewById(R.id.tvTitle);
        backButton=findViewById(R.id.imgBack);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        titleText.setText("Number Locator");

        // The back arrow is wired to BackClickListener rather than to onBackPressed, so its
        // behaviour is defined in that class, not here.
        backButton.setOnClickListener(new BackClickListener(this));

        // Calling findViewById on the include view scopes the lookup to that view's own ad
        // container.
        AdManager.getInstance(activity).loadNativeAd((ViewGroup) findViewById(R.id.include)
                .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId,
                AdManager.facebookInterstitialId, false, 1);


        numberLocatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every entry follows one rule: the Intent is built and started inside
                // onAdDismissed, so nothing opens until AdManager calls back. The false flag and
                // AdManager.refreshCount are passed through unchanged.
                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivitySearchMobileNumber.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivityFindLocation.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);
            }
        });

        stdCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The STD entry opens ActivitySTDCode, which sets up its tabs and first fragment
                // in its own onCreate.
                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivitySTDCode.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);
            }
        });

        isdCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ISD codes are reached through the same ad-gated path, ending in ActivityISDCode.
                AdManager.getInstance(activity).showInterstitialAd(new
                        AdDismissCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(activity, ActivityISDCode.class);
                                startActivity(intent);

                            }
                        }, false, AdManager.refreshCount);
            }
        });

    }

    /**
     * Does not call super.onBackPressed, so any closing of the screen comes from
     * AdSettingsHelper.copySettings.
     */
    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

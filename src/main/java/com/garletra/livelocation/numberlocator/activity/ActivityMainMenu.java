/*
 * Runs the top-level menu. It fills two separate native ad slots and wires eight buttons. Five of
 * them request an interstitial and open a feature screen only from the ad's dismiss callback.
 * Traffic, rate and share act at once with no ad: they open a map query, show a rating dialog, or
 * raise a share chooser. The system back key goes to AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;
import ads.config.AdDismissCallback;
import app.rating.RatingDialog;
import app.ui.AdSettingsHelper;

public class ActivityMainMenu extends AppCompatActivity {

    //region Variable
    public Activity activity;
    /**
     * Tappable layout regions. The first five lead to feature screens through an ad; the last
     * three act directly.
     */
    public RelativeLayout numberLocatorButton, locationInfoButton, mobileToolsButton, bankInfoButton, simCardInfoButton, trafficFinderButton, rateButton, shareButton;
    //endregion

    //region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        //region  Variable initialization
        activity = this;
        numberLocatorButton = findViewById(R.id.iv_numberLocator);
        locationInfoButton = findViewById(R.id.iv_locationinfo);
        mobileToolsButton = findViewById(R.id.iv_moblie_tool);
        bankInfoButton = findViewById(R.id.iv_BankInfo);
        simCardInfoButton = findViewById(R.id.iv_SimcardInfo);
        trafficFinderButton = findViewById(R.id.iv_trafficFinder);
        rateButton = findViewById(R.id.rlRate);
        shareButton = findViewById(R.id.rlShare);
        //endregion

        //region Small Ads View
        View smallAds = findViewById(R.id.include);
        // Both includes hold a container with the same inner id. Each search therefore starts from
        // its own include view; a search from the activity would only ever return the first one.
        ViewGroup venueCL = smallAds.findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(venueCL, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,1);
        //endregion

        //region Small Ads View
        View smallAds1 = findViewById(R.id.include1);
        ViewGroup venueCL1 = smallAds1.findViewById(R.id.la_cl_AdsContainer);
        // Same call as the first slot, except the last argument is 2 instead of 1, which keeps the
        // two slots apart.
        AdManager.getInstance(activity).loadNativeAd(venueCL1, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,2);
        //endregion

        //region Number Locator Click Handling
        numberLocatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is created inside onAdDismissed, so the number locator opens only if
                // that callback fires. The other four ad-gated buttons follow this same shape.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityNumberLocator.class);
                        ActivityMainMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Location Info Click Handling
        locationInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Leads to the location submenu, which has its own ad-gated buttons.
                        Intent intent = new Intent(activity, ActivityLocationMenu.class);
                        ActivityMainMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Mobile Tools Click Handling
        mobileToolsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityMobileTools.class);
                        ActivityMainMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Bank Info Click Handling
        bankInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Opens the bank list after the ad is dismissed.
                        Intent intent = new Intent(activity, ActivityBankList.class);
                        ActivityMainMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Sim Card Info Click Handling
        simCardInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Opens the SIM card list after the ad is dismissed.
                        Intent intent = new Intent(activity, ActivitySimCardList.class);
                        ActivityMainMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Traffic Finder
        trafficFinderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No ad is requested here; the map query opens at once.
                String map = "http://maps.google.com/maps?q=near me traffic";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                // Naming the class makes the intent explicit, so only that maps component can take
                // it. startActivity throws ActivityNotFoundException when that component is not
                // installed.
                intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                ActivityMainMenu.this.startActivity(intent);
            }
        });
        //endregion

        //region Rate
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, and no ad is shown first.
                new RatingDialog(activity).show();
            }
        });
        //endregion

        //region Share
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is the recommendation text followed by a store link.
                String ShareBody = "Hi. Let me recommend you Mobile Number Locator App \n\n" + "https://play.google.com/store/apps/details?id=com.garletra.livelocation.numberlocator";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Have you tried Mobile Number Locator?");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
                // createChooser always shows the app picker, even when the user has set a default
                // handler for plain text.
                ActivityMainMenu.this.startActivity(Intent.createChooser(sharingIntent, "Share Phone Number Locator"));

            }
        });
        //endregion

    }
    //endregion

    //region OverrideBack
    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced by a call to AdSettingsHelper.copySettings with
        // this activity passed twice.
        AdSettingsHelper.copySettings(activity, activity);
    }
    //endregion

}

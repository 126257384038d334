/*
 * Displays one SIM operator's details, passed in through the cardDetails bundle of the launching
 * Intent: name, logo, and the recharge, balance, number and customer-care instructions. onCreate
 * loads a banner ad and copies each bundle value into its view. It then reuses the displayed name
 * as the toolbar title. Back navigation goes through AdSettingsHelper.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import app.ui.AdSettingsHelper;

//com.garletra.livelocation.numberlocator.activity.ActivitySIMCardDetails
public class ActivitySIMCardDetails extends AppCompatActivity {

    public Activity activity;
    public TextView howToRechargeText, mainBalanceText, messageBalanceText, internetBalanceText, knowNumberText, customerCareText, simNameText,titleText;
    public ImageView logoImage,backButton;


    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simcard_details);
        activity = this;

        howToRechargeText = findViewById(R.id.tvHowToRecharge);
        mainBalanceText = findViewById(R.id.tvMainBalanceEnquiry);
        messageBalanceText = findViewById(R.id.tvMessageBalanceEnquiry);
        internetBalanceText = findViewById(R.id.tvInternetBalanceEnquiry);
        knowNumberText = findViewById(R.id.tvKnowNumber);
        customerCareText = findViewById(R.id.tvCustomerCareNumber);
        simNameText = findViewById(R.id.tvSimName);
        logoImage = findViewById(R.id.imgLogo);

        AdManager.getInstance(activity).loadBanner((ViewGroup) findViewById(R.id.includeBanner)
                .findViewById(R.id.la_cl_AdsContainer), AdManager.admobBannerId, AdManager.facebookBannerId);

        // Without a cardDetails bundle, every text view keeps its layout text, and the title later
        // copies whatever simNameText holds.
        Bundle bundleExtra = getIntent().getBundleExtra("cardDetails");

        if (bundleExtra != null) {
            // getString returns null for a missing key, and TextView.setText treats null as empty
            // text.
            String string = bundleExtra.getString("simName");
            // Bundle.getInt returns 0 when the icon key is absent, and that 0 is passed to
            // setImageResource as it is.
            int i = bundleExtra.getInt("icon");
            String string2 = bundleExtra.getString("howToRecharge");
            String string3 = bundleExtra.getString("mainBalanceEnquiry");
            String string4 = bundleExtra.getString("messageBalance");
            String string5 = bundleExtra.getString("internetBalance");
            String string6 = bundleExtra.getString("howToKnowNumber");
            String string7 = bundleExtra.getString("customerCare");

            simNameText.setText(string);
            logoImage.setImageResource(i);
            mainBalanceText.setText(string3);
            howToRechargeText.setText(string2);
            internetBalanceText.setText(string5);
            messageBalanceText.setText(string4);
            knowNumberText.setText(string6);
            customerCareText.setText(string7);
        }

        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Must stay after the bundle block. The title is read from simNameText, so moving this
        // line earlier would show the layout's placeholder instead of the SIM name.
        titleText.setText(simNameText.getText().toString());

        // The back arrow calls onBackPressed, which skips super and defers to
        // AdSettingsHelper.copySettings.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }
}

/*
 * Shows one bank's name, customer care number, balance-check number and logo, read from the
 * "bankDetails" Bundle extra of the launching Intent. The toolbar title is copied from the name
 * view after that view is filled, and a native ad loads into the included container. The toolbar
 * back icon uses BankDetailsBackListener, while the system back key goes to
 * AdSettingsHelper.copySettings with this activity as both arguments.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import app.compat.CompatActivity;
import app.ui.AdSettingsHelper;
import app.ui.BankDetailsBackListener;

public class ActivityBankDetails extends CompatActivity {
    public TextView bankNameView, customerCareView, checkBalanceView, titleView;
    public ImageView bankLogoView, backButton;
    public Activity activity;
    public Bundle bankDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        activity = this;
        bankNameView = findViewById(R.id.abd_tv_BankName);
        customerCareView = findViewById(R.id.abd_tv_CustomerCare);
        checkBalanceView = findViewById(R.id.abd_tv_CheckBalance);
        bankLogoView = findViewById(R.id.abd_img_BankLogo);

        Intent intent = getIntent();
        bankDetails = intent.getBundleExtra("bankDetails");

        // Without the extra, the four views keep whatever the layout supplies, and the title below
        // copies that text.
        if (bankDetails != null)
        {
            String bankName = bankDetails.getString("bankName");
            String customerCare = bankDetails.getString("customerCare");
            String checkBalance = bankDetails.getString("checkBalance");
            int icon = bankDetails.getInt("icon");

            bankNameView.setText(bankName);
            customerCareView.setText(customerCare);
            checkBalanceView.setText(checkBalance);
            bankLogoView.setImageResource(icon);
        }

        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        setActionBarToolbar(findViewById(R.id.toolbar));
        // Must come after the Bundle step so the title shows the bank name that was just set.
        titleView.setText(bankNameView.getText());

        backButton.setOnClickListener(new BankDetailsBackListener(this));

        // Native ad in the included layout
        View view = (findViewById(R.id.include)).findViewById(R.id.la_cl_AdsContainer);
        // Loads with AdManager's interstitial IDs; the final argument is 2 here, while the
        // call-detail and compass screens pass 1.
        AdManager.getInstance(activity).loadNativeAd((ViewGroup) view, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 2);

    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

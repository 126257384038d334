/*
 * Welcome screen that loads a native ad and opens the next screen when the start button is
 * pressed. The target depends on AdManager.interstitialInterval at click time: 2 or more opens
 * ActivityCallDetail, anything lower opens MainActivity. Back does not finish the activity; it
 * only calls AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import app.ui.AdSettingsHelper;

public class ActivityWelcome extends AppCompatActivity {
   
    public AppCompatButton startButton;
    /**
     * Same object as this, kept so the anonymous click listener can use it as a Context.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        activity = this;

        startButton = findViewById(R.id.aw_btn_Start);
        AdManager.getInstance(activity).loadNativeAd(findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Intent openNextActivity;
                // The static value is read on every click, so a change applies to the next press;
                // for example 1 goes to MainActivity and 3 to ActivityCallDetail.
                if (AdManager.interstitialInterval >= 2)
                    openNextActivity = new Intent(activity, ActivityCallDetail.class);
                else
                    openNextActivity = new Intent(activity, MainActivity.class);
                startActivity(openNextActivity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back behaviour does not run here.
        AdSettingsHelper.copySettings(activity, activity);

    }

}

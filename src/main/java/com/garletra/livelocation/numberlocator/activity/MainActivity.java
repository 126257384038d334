/*
 * Home screen with three tappable areas and a native ad. letsStartLayout shows an interstitial
 * through AdManager and opens ActivityMainMenu only from the dismiss callback. rateAppLayout opens
 * the app's store page through a market URI and shows a toast if no app can handle it.
 * shareAppLayout sends a plain-text recommendation through a chooser. Back only calls
 * AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdDismissCallback;
import ads.config.AdManager;

import app.ui.AdSettingsHelper;

public class MainActivity extends AppCompatActivity {

    /**
     * Same object as this, kept so the anonymous listeners can pass it as a Context.
     */
    public Activity activity;
    public RelativeLayout letsStartLayout, rateAppLayout, shareAppLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        // Each cast requires the view with that id to be a RelativeLayout; otherwise a
        // ClassCastException is thrown.
        letsStartLayout = (RelativeLayout) findViewById(R.id.am_cl_LetsStart);
        rateAppLayout = (RelativeLayout) findViewById(R.id.am_cl_RateApp);
        shareAppLayout = (RelativeLayout) findViewById(R.id.am_cl_ShareApp);

        AdManager.getInstance(activity).loadNativeAd(findViewById(R.id.include).
                findViewById(R.id.la_cl_AdsContainer),
                AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
        letsStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdDismissCallback callback = new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityMainMenu.class);
                        startActivity(intent);
                    }
                };
                // ActivityMainMenu opens only if AdManager calls onAdDismissed; nothing here
                // starts it directly.
                AdManager.getInstance(activity).showInterstitialAd(callback, false, AdManager.refreshCount);
            }
        });
        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme needs an installed store app; without one, startActivity
                // throws ActivityNotFoundException, which is caught below.
                Uri uri = Uri.parse("market://details?id=com.garletra.livelocation.numberlocator");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The subject starts with a tab and a newline before the app name.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\t\n" + activity.getResources().getString(R.string.app_name));
                    String shareBody = "\nLet me recommend you this application\n\n"
                            + "https://play.google.com/store/apps/details?id=com.garletra.livelocation.numberlocator" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The user picks the sharing app in the chooser each time; any exception while
                    // building or starting it is caught and dropped.
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception exception) {
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default back behaviour does not run here.
        AdSettingsHelper.copySettings(activity, activity);

    }
}

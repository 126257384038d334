/*
 * Offers a menu of location features. Five buttons each request an interstitial ad and start their
 * target screen only inside the ad's dismiss callback, so navigation waits for that callback. The
 * compass button first asks for camera permission through Dexter and moves on to the same
 * ad-then-open step only when every requested permission is granted; a denial leaves the menu
 * where it is. The toolbar arrow uses BackButtonListener, while the system back key calls
 * AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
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

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;
import ads.config.AdDismissCallback;
import app.ui.AdSettingsHelper;
import app.ui.BackButtonListener;

import java.util.List;

public class ActivityLocationMenu extends AppCompatActivity {

    //region Variable
    public Activity activity;
    /**
     * Tappable layout regions that act as menu buttons, one per feature screen.
     */
    public RelativeLayout liveLocationButton, compassButton, mobileNumberButton, findAddressButton, gpsTimeButton, liveWeatherButton;
    public TextView tvTitle;
    public ImageView backButton;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_menu);

        //Initialize
        activity = this;
        liveLocationButton = findViewById(R.id.iv_liveLocation);
        compassButton = findViewById(R.id.iv_compass);
        gpsTimeButton = findViewById(R.id.iv_Gpstime);
        mobileNumberButton = findViewById(R.id.iv_nl);
        findAddressButton = findViewById(R.id.iv_findAdd);
        liveWeatherButton = findViewById(R.id.iv_liveweather);
        tvTitle = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        // The toolbar is cast and installed inline and is not kept in a field.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        tvTitle.setText("Location Info");

        // Unlike the weather screen's inline listener, the arrow here is handled by a separate
        // listener class that receives this activity.
        backButton.setOnClickListener(new BackButtonListener(this));
        //region Small Ads View
        View smallAds = findViewById(R.id.include);
        // The search is scoped to the included view, so it finds the ad container inside that
        // include.
        ViewGroup venueCL = smallAds.findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(venueCL, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,1);
        //endregion

        //region Live Location
        liveLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built inside onAdDismissed, so the target screen opens only if
                // that callback fires. Every menu button passes false and AdManager.refreshCount
                // in the same way.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityLiveLocationInfo.class);
                        ActivityLocationMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Compass
        compassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked on every tap. Dexter still reports through
                // onPermissionsChecked when the camera permission is already granted, so repeat
                // taps go straight to the ad.
                Dexter.withContext(activity).withPermissions(
                        Manifest.permission.CAMERA
                )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // If the camera is denied, the tap does nothing and no message is
                                // shown.
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                                        @Override
                                        public void onAdDismissed() {
                                            Intent intent1 = new Intent(activity, ActivityCompassNavigator.class);
                                            ActivityLocationMenu.this.startActivity(intent1);
                                        }
                                    },false, AdManager.refreshCount);
                                }
                            }

                            // No rationale is shown: the camera request goes on to the dialog.
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Dexter keeps the request pending until the token is continued or
                                // cancelled, so this call lets the system dialog appear.
                                permissionToken.continuePermissionRequest();

                            }
                        }).check();

            }
        });
        //endregion

        //region GPS Time
        gpsTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same ad-then-open pattern, here leading to the GPS time screen.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityGpsTime.class);
                        ActivityLocationMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Mobile Number Locator
        mobileNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the mobile number finder only after the interstitial is dismissed.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityMobileNumberFinder.class);
                        ActivityLocationMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Find Address From LatLong
        findAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen that turns coordinates into an address, again gated by the ad's
                // dismiss callback.
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(activity, ActivityFindLocFromLatLong.class);
                        ActivityLocationMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

        //region Live Weather
        liveWeatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(activity).showInterstitialAd(new AdDismissCallback() {
                    @Override
                    public void onAdDismissed() {
                        // The weather screen checks GPS and location permission itself, so none
                        // are requested from this menu.
                        Intent intent = new Intent(activity, ActivityLiveWeather.class);
                        ActivityLocationMenu.this.startActivity(intent);
                    }
                },false, AdManager.refreshCount);
            }
        });
        //endregion

    }

    //region OverrideBack
    @Override
    public void onBackPressed() {
        // The back key is routed to AdSettingsHelper.copySettings instead of the default finish.
        AdSettingsHelper.copySettings(activity, activity);
    }
    //endregion

}

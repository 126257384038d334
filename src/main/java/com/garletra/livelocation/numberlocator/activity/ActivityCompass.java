/*
 * Compass screen that also shows the device's coordinates. onCreate wires the views, a native ad,
 * a CompassHelper and a CompassSensorListener whose angle listener is a CompassAngleListener on
 * this activity. The sensor listener is started in onStart and onResume and unregistered in
 * onPause and onStop. onResume fills longitude and latitude from LocationHelper: with the GPS
 * provider off it sends the user to GPS settings, with no location permission held it asks through
 * Dexter, and otherwise it reads the location directly.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import compass.CompassHelper;
import app.compat.CompatActivity;
import helper.CompassSensorListener;
import location.LocationHelper;
import androidx.core.content.ContextCompat;
import app.ui.AdSettingsHelper;
import app.ui.CompassAngleListener;

import java.util.List;

public class ActivityCompass extends CompatActivity  {

    public static final int DEFAULT_CODE = 0;
    public TextView longitudeView, latitudeView, sotwLabel, titleView;
    public ImageView compassImage1, compassImage2, backButton;
    public CompassHelper compassHelper;
    public CompassSensorListener sensorListener;
    public float compassImage1Angle, compassImage2Angle;
    public Activity activity;

    /** Whether this visit has asked for location access. */
    public boolean locationAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        activity = this;
        longitudeView = findViewById(R.id.ac_tv_Longitude);
        latitudeView = findViewById(R.id.ac_tv_Latitude);
        compassImage1 = findViewById(R.id.imageViewCompass);
        compassImage2 = findViewById(R.id.ac_img_Compass2);

        // Native ad in the included layout
        View view = (findViewById(R.id.include)).findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd((ViewGroup) view, AdManager.admobInterstitialId, AdManager.facebookInterstitialId,false,1);

        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        setActionBarToolbar(findViewById(R.id.toolbar));
        titleView.setText("Compass Map");

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The toolbar icon calls onBackPressed, so both back paths share the
                // AdSettingsHelper handling below.
                onBackPressed();
            }
        });

        compassHelper = new CompassHelper(this);
        sotwLabel = findViewById(R.id.sotw_label);
        sensorListener = new CompassSensorListener(this);
        // Assigned in onCreate, so the angle listener is in place before onStart first starts the
        // sensor listener.
        sensorListener.listener = new CompassAngleListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        sensorListener.start();
        LocationManager statusCheck = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location on but GPS off is
        // still sent to settings.
        if (statusCheck.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Ask for location access when neither fine nor coarse location is granted
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                // Both permissions are requested together. Coordinates are filled only if all are
                // granted, so granting coarse alone leaves the views unchanged.
                // Asked once per visit: closing the dialog resumes the screen, which must not ask again.
                if (locationAsked) return;
                // Set before the request, and nothing in this class clears it, so the flag lasts
                // for the life of this activity instance; a recreated activity starts again with
                // false.
                locationAsked = true;
                Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {

                            // Runs only when both fine and coarse location are granted; a null
                            // location from LocationHelper leaves the previous text in place.
                            Location currentLocation = LocationHelper.getLocation(activity);
                            if (currentLocation != null) {
                                longitudeView.setText(String.valueOf(currentLocation.getLongitude()));
                                latitudeView.setText(String.valueOf(currentLocation.getLatitude()));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing lets the system dialog appear without showing a rationale
                        // first.
                        permissionToken.continuePermissionRequest();

                    }
                }).check();
            } else {
                // Reached when at least one of the two permissions is already granted, so the
                // coordinates are read without asking.
                Location currentLocation = LocationHelper.getLocation(activity);
                if (currentLocation != null) {
                    longitudeView.setText(String.valueOf(currentLocation.getLongitude()));
                    latitudeView.setText(String.valueOf(currentLocation.getLatitude()));

                }

            }
        } else {
            // With GPS off, no permission check happens and the coordinate views keep their text.
            LocationHelper.promptGpsSettings(activity);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and in onStop pairs with the starts in onResume and onStart, so the
        // sensors stop whenever the screen is not in front.
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        sensorListener.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onBackPressed()
    {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

/*
 * Shows the device's current latitude, longitude, city, country and state, taken from
 * LocationHelper.requestLocation. The work sits in onResume, so each time the screen comes to the
 * front it checks again that the GPS provider is on and that a location permission is held. With
 * GPS off it calls LocationHelper.promptGpsSettings, and with a permission it requests the
 * location. Otherwise it asks once per activity instance, guarded by locationAsked, and then
 * requests the location whatever the answer. The toolbar back arrow and the system back key both
 * end in AdSettingsHelper.copySettings.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ads.config.AdManager;
import app.rating.LocationUpdateListener;
import app.ui.AdSettingsHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;
import location.LocationHelper;
import model.LocationData;

import java.util.List;

public class ActivityFindLocation extends AppCompatActivity {
    public Activity activity;

    public TextView latitudeView;
    public TextView longitudeView;
    public TextView stateView;
    public TextView cityView;
    public TextView countryView;

    public TextView titleView;
    public ImageView backButton;

    /** Whether this visit has asked for location access. */
    public boolean locationAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_location);

        activity = this;

        latitudeView = findViewById(R.id.afl_tv_Latitude);
        longitudeView = findViewById(R.id.afl_tv_Longitude);
        cityView = findViewById(R.id.afl_tv_City);
        countryView = findViewById(R.id.afl_tv_Country);
        stateView = findViewById(R.id.afl_tv_State);

        //load ads
        ViewGroup adContainer = findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer);
        // The native ad is loaded once in onCreate, while the location is refreshed on every
        // resume.
        AdManager.getInstance(activity).loadNativeAd(adContainer, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);

        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView.setText("Find Location");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridden onBackPressed, so the arrow and the system back key take
                // the same path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the GPS provider is checked. With GPS off and network location on, the screen still
        // sends the user to the GPS settings.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            int hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            int hasLocationPermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

            // Either fine or coarse location counts as granted here.
            if (hasLocationPermission == PackageManager.PERMISSION_GRANTED ||
                    hasLocationPermission2 == PackageManager.PERMISSION_GRANTED) {
                // Each update writes all five fields from the LocationData, so earlier values are
                // replaced rather than merged.
                LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                    @Override
                    public void onLocationUpdate(LocationData data, Location location) {
                        latitudeView.setText(String.valueOf(data.latitude));
                        longitudeView.setText(String.valueOf(data.longitude));
                        cityView.setText(String.valueOf(data.city));
                        countryView.setText(String.valueOf(data.country));
                        stateView.setText(String.valueOf(data.state));
                    }
                });
            } else {
                // Asked once per visit: closing the dialog resumes the screen, which must not ask again.
                if (locationAsked) return;
                // locationAsked is a plain field and is not saved in the Bundle. A recreated
                // activity, for example after a rotation, therefore starts at false and asks
                // again.
                locationAsked = true;
                Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // The location is requested whatever the report says, even when
                                // both permissions were denied. What happens then rests on
                                // LocationHelper.
                                LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                                    @Override
                                    public void onLocationUpdate(LocationData data, Location location) {
                                        latitudeView.setText(String.valueOf(data.latitude));
                                        longitudeView.setText(String.valueOf(data.longitude));
                                        cityView.setText(String.valueOf(data.city));
                                        countryView.setText(String.valueOf(data.country));
                                        stateView.setText(String.valueOf(data.state));
                                    }
                                });
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();

            }
        } else {
            // This branch is not guarded by locationAsked, so the settings prompt comes back on
            // every resume for as long as GPS stays off.
            LocationHelper.promptGpsSettings(activity);
        }
    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

/*
 * Turns a latitude and longitude typed by the user into an address through
 * LocationHelper.getLocationData and shows it in cityView. All the work starts from the search
 * button, which first hides the keyboard. If fine or coarse location is already granted, it looks
 * the place up at once. Otherwise it asks for both through Dexter and looks the place up after the
 * dialog, but only when both are granted. A native ad is loaded into the included ad container
 * when the screen is created, and system back presses go only to AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ads.config.AdManager;
import app.ui.AdSettingsHelper;
import app.ui.FindLocationBackListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;
import location.LocationHelper;
import model.LocationData;

import java.util.List;

public class ActivityFindLocFromLatLong extends AppCompatActivity {
    public Activity activity;

    public TextView cityView;
    public EditText latitudeInput;
    public EditText longitudeInput;

    public AppCompatButton searchButton;

    public TextView titleView;
    public ImageView backButton;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_loc_from_lat_long);

        activity = this;

        latitudeInput = findViewById(R.id.asn_edit_Latitude);
        longitudeInput = findViewById(R.id.asn_edit_Longitude);

        searchButton = findViewById(R.id.btnSearch);
        cityView = findViewById(R.id.tvCity);
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView.setText("Find Location");
        backButton.setOnClickListener(new FindLocationBackListener(this));

        //load ads
        ViewGroup adContainer = findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer);
        // Fills the ad container inside the included layout. It loads once per onCreate and does
        // not depend on any search.
        AdManager.getInstance(activity).loadNativeAd(adContainer, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before any check, so it closes even when the input is
                // rejected below.
                MyApp.hideKeyboard(activity);

                int hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                int hasLocationPermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

                // Either permission is enough on this path, whereas the dialog path below needs
                // both.
                if (hasLocationPermission == PackageManager.PERMISSION_GRANTED ||
                        hasLocationPermission2 == PackageManager.PERMISSION_GRANTED) {
                    Double latitude;
                    Double longitude;
                    try {
                        // Double.valueOf trims surrounding spaces and accepts forms such as
                        // "12.97" or "-1e2". An empty or non-numeric field throws
                        // NumberFormatException, and the click then ends without any message. No
                        // range check is made, so values such as 95 or 200 are passed on as typed.
                        latitude = Double.valueOf(latitudeInput.getText().toString());
                        longitude = Double.valueOf(longitudeInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Ignore input that is not a number
                        return;
                    }
                    // The address of the returned data is what the screen shows, and it is written
                    // into cityView.
                    LocationData locationData = LocationHelper.getLocationData(
                            activity,
                            latitude,
                            longitude
                    );

                    String city = locationData.city;
                    cityView.setText(locationData.address);
                } else {
                    // Asks for fine and coarse location together. Nothing is looked up on this
                    // click until the dialog has been answered.
                    Dexter.withContext(activity)
                            .withPermissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            ).withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // Runs the lookup only when every requested permission was
                                    // granted. If the user grants only coarse location, nothing is
                                    // shown now. The next click then takes the first branch,
                                    // because one granted permission is enough there.
                                    if (report.areAllPermissionsGranted()) {
                                        Double latitude;
                                        Double longitude;
                                        try {
                                            // The fields are read again at callback time, so edits
                                            // made while the dialog was open are the ones used.
                                            latitude = Double.valueOf(latitudeInput.getText().toString());
                                            longitude = Double.valueOf(longitudeInput.getText().toString());
                                        } catch (NumberFormatException e) {
                                            // Ignore input that is not a number
                                            return;
                                        }
                                        LocationData locationData = LocationHelper.getLocationData(activity, latitude, longitude);
                                        String city = locationData.city;
                                        cityView.setText(locationData.address);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Lets the system dialog go ahead without a rationale of its
                                    // own.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

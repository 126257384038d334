/*
 * Runs a compass screen that draws a dial over either a camera preview or a map, and shows the
 * device's coordinates as text. onCreate binds the views, builds the compass helper and the sensor
 * listener, wires the mode menu, and asks the map fragment for its map. Once the map arrives,
 * MapReadyListener stores it in googleMap and, if GPS is on and location access is held, marks and
 * zooms to the current position. The lifecycle methods pair up: onStart and onResume call start on
 * the sensor listener, and onPause and onStop unregister it from its sensor manager. onResume also
 * requests a location for the coordinate texts, asking for permission at most once per instance
 * through locationAsked.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.utils.CapturePreview;

import app.rating.LocationUpdateListener;
import compass.CompassHelper;
import helper.CompassSensorListener;
import location.LocationHelper;
import model.LocationData;
import app.ui.AdSettingsHelper;
import app.ui.CompassNavigatorAngleListener;
import app.ui.CompassNavigatorBackListener;

import java.text.DecimalFormat;
import java.util.List;

public class ActivityCompassNavigator extends AppCompatActivity {
    public Activity activity;
    public SupportMapFragment mapFragment;
    public ImageView dialImage;
    public TextView compassAngleText, latitudeText, longitudeText, altitudeText, titleText;
    public RelativeLayout typesButtonLayout, mapFragmentLayout;
    public static final int defaultIndex = 0;
    public CompassHelper compassHelper;
    public CompassSensorListener compassSensor;
    /**
     * Null until MapReadyListener.onMapReady assigns it, so each menu entry that sets the map type
     * checks it first.
     */
    public GoogleMap googleMap;
    public float dialAngle;
    public CapturePreview cameraPreview;
    public ImageView backImage;

    /** Whether this visit has asked for location access. */
    public boolean locationAsked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_navigator);
        // Kept so the anonymous listeners below can use the activity as a context for the dialog,
        // permission checks and location requests.
        activity = this;
        dialImage = findViewById(R.id.main_image_dial);
        compassAngleText = findViewById(R.id.tv_compass_angle);
        latitudeText = findViewById(R.id.tv_latitude);
        longitudeText = findViewById(R.id.tv_longitude);
        altitudeText = findViewById(R.id.tv_altitude);
        typesButtonLayout = findViewById(R.id.rl_types_btn);
        mapFragmentLayout = findViewById(R.id.rl_map_fragment);
        cameraPreview = findViewById(R.id.cameraPreview);
        titleText = findViewById(R.id.tvTitle);
        backImage = findViewById(R.id.imgBack);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        titleText.setText("Compass Map");
        // The back image uses its own listener class, separate from onBackPressed, so the two ways
        // back can behave differently.
        backImage.setOnClickListener(new CompassNavigatorBackListener(this));

        compassHelper = new CompassHelper(this);
        compassSensor = new CompassSensorListener(this);

        // Must be set before onStart or onResume call compassSensor.start(), because both of those
        // run after onCreate.
        compassSensor.listener = new CompassNavigatorAngleListener(this);

        // A View keeps only one click listener, so the call that follows replaces this empty one.
        typesButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each tap builds and shows a new dialog, so every listener inside it closes only that
        // dialog instance.
        typesButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.compas_popup_menu_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                TextView tvStandardMode = dialog.findViewById(R.id.tv_standard_mode);
                TextView tvNightMode = dialog.findViewById(R.id.tv_night_mode);
                TextView tvDigital = dialog.findViewById(R.id.tv_digital);
                TextView tvGoogleMaps = dialog.findViewById(R.id.tv_google_maps);
                TextView tvGoogleMapsSatelite = dialog.findViewById(R.id.tv_google_maps_satelite);
                // The first three entries share one pattern: show the camera preview, hide the map
                // layout, and swap only the dial drawable.
                tvStandardMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cameraPreview.setVisibility(View.VISIBLE);
                        mapFragmentLayout.setVisibility(View.GONE);
                        dialImage.setImageResource(R.drawable.ic_main_compass_standard_mode);
                    }
                });
                tvNightMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cameraPreview.setVisibility(View.VISIBLE);
                        mapFragmentLayout.setVisibility(View.GONE);
                        dialImage.setImageResource(R.drawable.nightmodecompas);
                    }
                });
                tvDigital.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cameraPreview.setVisibility(View.VISIBLE);
                        mapFragmentLayout.setVisibility(View.GONE);
                        dialImage.setImageResource(R.drawable.newcompaspin);
                    }
                });
                // Resets the dial to the standard drawable and shows the map. If the map is not
                // ready yet, only the layout switches, and the map type stays at its default.
                tvGoogleMaps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialImage.setImageResource(R.drawable.ic_main_compass_standard_mode);
                        cameraPreview.setVisibility(View.GONE);
                        mapFragmentLayout.setVisibility(View.VISIBLE);
                        if (googleMap != null) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        }
                    }
                });
                // Unlike the normal-map entry, this one leaves whatever dial drawable is currently
                // set.
                tvGoogleMapsSatelite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cameraPreview.setVisibility(View.GONE);
                        mapFragmentLayout.setVisibility(View.VISIBLE);
                        if (googleMap != null) {
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        }
                    }
                });
                dialog.show();
            }
        });


        // The callback passed to getMapAsync is invoked once, on the main thread, when the map is
        // ready. Any later setup therefore lives in MapReadyListener.
        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new MapReadyListener());
        }

    }

    /**
     * Receives the map once, then tries to place a marker at the current location. Nothing here
     * retries after a GPS prompt or a denied permission, so in those cases the map stays
     * unpositioned.
     */
    public class MapReadyListener implements OnMapReadyCallback {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The map-type entries in the mode menu use this field; until this callback runs they
            // only switch the map layout in.
            ActivityCompassNavigator.this.googleMap = googleMap;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With the GPS provider off, the user is only sent to the settings prompt and no
            // location is requested from this callback.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationHelper.promptGpsSettings(activity);
            } else {
                String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
                // Either permission is enough to skip the request. For example, if fine access is
                // denied but coarse access is granted, the location is requested directly. The
                // request path below, by contrast, needs both to be granted.
                if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                        @Override
                        public void onLocationUpdate(LocationData locationData, Location location) {
                            // Each update adds a new marker without removing earlier ones. The
                            // camera is first centred on the point, then a zoom-in starts, and
                            // then a 2000 ms zoom to level 15 is started, which takes over from
                            // the zoom-in still running.
                            LatLng currentLatLon = new LatLng(locationData.latitude, locationData.longitude);
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(currentLatLon);
                            markerOptions.visible(true);
                            googleMap.addMarker(markerOptions);
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLon));
                            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 2000, null);
                        }
                    });
                } else {
                    // Shows the system dialog for both permissions. If either is refused,
                    // areAllPermissionsGranted is false and the map is left as it is.
                    Dexter.withContext(activity).withPermissions(PERMISSIONS).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                                    @Override
                                    public void onLocationUpdate(LocationData locationData, Location location) {
                                        LatLng currentLatLon = new LatLng(locationData.latitude, locationData.longitude);
                                        MarkerOptions markerOptions = new MarkerOptions();
                                        markerOptions.position(currentLatLon);
                                        markerOptions.visible(true);
                                        googleMap.addMarker(markerOptions);
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLon));
                                        googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 2000, null);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system dialog without showing any
                            // rationale of its own.
                            token.continuePermissionRequest();
                        }
                    }).check();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the sensor whenever the screen leaves the foreground, so compass updates
        // stop while the activity is paused.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the unregister from onPause, since onStop always follows a pause.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes on back only if copySettings
        // finishes it.
        AdSettingsHelper.copySettings(activity, activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the unregister in onPause. Because onStart also calls start, a cold start calls
        // it twice in a row.
        compassSensor.start();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checked on every resume, so returning from the GPS settings screen runs the check again.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};

            // Same either-or rule as on the map: one granted permission is enough to fetch the
            // coordinates.
            if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                    @Override
                    public void onLocationUpdate(LocationData locationData, Location location) {
                        // The "0.0" pattern keeps one decimal with half-even rounding, then
                        // appends M'. For example, a latitude of 12.3456 becomes "12.3M'", and an
                        // altitude of 0 becomes "0.0M'".
                        DecimalFormat df = new DecimalFormat("0.0");
                        latitudeText.setText(df.format(locationData.latitude) + "M'");
                        longitudeText.setText(df.format(locationData.longitude) + "M'");
                        altitudeText.setText(df.format(locationData.altitude) + "M'");
                    }
                });
            } else {
                // Asked once per visit: closing the dialog resumes the screen, which must not ask again.
                if (locationAsked) return;
                // Set before the request starts, so a resume triggered by the permission dialog
                // closing returns at the check above. The flag is never cleared in this class, so
                // this instance does not ask again even after a denial.
                locationAsked = true;
                Dexter.withContext(activity).withPermissions(PERMISSIONS).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Only a grant of both permissions fills the coordinate texts. After a
                        // refusal they keep their layout values until some later resume finds a
                        // permission granted.
                        if (report.areAllPermissionsGranted()) {
                            LocationHelper.requestLocation(activity, new LocationUpdateListener() {
                                @Override
                                public void onLocationUpdate(LocationData locationData, Location location) {
                                    DecimalFormat df = new DecimalFormat("0.0");
                                    latitudeText.setText(df.format(locationData.latitude) + "M'");
                                    longitudeText.setText(df.format(locationData.longitude) + "M'");
                                    altitudeText.setText(df.format(locationData.altitude) + "M'");
                                }
                            });
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // As on the map path, goes directly to the system dialog without a
                        // rationale.
                        token.continuePermissionRequest();

                    }
                }).check();
            }
        } else {
            // Prompts on each resume while GPS is off, and skips the location request entirely.
            // The compass sensor was already started above, so the dial still updates.
            LocationHelper.promptGpsSettings(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the compass sensor for the visible screen; onStop undoes this by unregistering
        // the sensor.
        compassSensor.start();
    }


}

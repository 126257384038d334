/*
 * Shows one location, passed in by Intent, as a marker on a map, and offers a button that shows an
 * interstitial ad and then hands the activity to NavigateToMapAction. onCreate reads the extras
 * "lat", "longi", "location" and "country" into fields. MapReadyCallback then places the marker
 * from the stored latitude and longitude once the map is available.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.garletra.livelocation.numberlocator.R;

import app.ui.NavigateToMapAction;

import ads.config.AdManager;

import com.google.android.gms.maps.CameraUpdate;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.Objects;

public class ActivityShowOnMap extends AppCompatActivity {
  public Activity activity;
  public ImageView imgBack;
  public SupportMapFragment mapFragment;
  public GoogleMap googleMap;
  public double locationLongitude;
  public TextView showOnGoogleMapButton;
  public String location;
  public double locationLatitude;
  public String countryName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_on_map);
    activity = this;
    imgBack = findViewById(R.id.amf_back);
    showOnGoogleMapButton = findViewById(R.id.tvShowOnGoogleMap);
    // Missing coordinates default to 0.0, which puts the marker at latitude 0, longitude 0.
    locationLatitude = getIntent().getDoubleExtra("lat", 0.0);
    locationLongitude = getIntent().getDoubleExtra("longi", 0.0);
    // Either string is null when its extra is absent; this class only stores them.
    location = getIntent().getStringExtra("location");
    countryName = getIntent().getStringExtra("country");

    AdManager.getInstance(activity).loadNativeAd(findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 4);

    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    showOnGoogleMapButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityShowOnMap activity2 = ActivityShowOnMap.this;
        Objects.requireNonNull(activity2);
        try {
          // NavigateToMapAction runs as the ad dismissal callback; an exception here gives a toast
          // instead.
          AdManager.getInstance(activity2.activity).showInterstitialAd(new NavigateToMapAction(activity2), false, AdManager.refreshCount);
        } catch (Exception e) {
          Toast.makeText(activity2.activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
      }
    });

    if (mapFragment == null) {
      mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
      SupportMapFragment supportMapFragment = mapFragment;
      MapReadyCallback showMapReadyCallback = new MapReadyCallback();
      supportMapFragment.getMapAsync(showMapReadyCallback);
    }
  }

  /**
   * Draws as soon as the map exists, because the coordinates are already known from the Intent:
   * one marker, camera zoomed to 9.
   */
  public class MapReadyCallback implements OnMapReadyCallback {
    @Override
    public void onMapReady(GoogleMap googleMap) {
      ActivityShowOnMap.this.googleMap = googleMap;

      LatLng loc = new LatLng(locationLatitude, locationLongitude);
      MarkerOptions options = new MarkerOptions();
      options.position(loc);
      options.visible(true);
      ActivityShowOnMap.this.googleMap.addMarker(options);
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, 9.0F);
      ActivityShowOnMap.this.googleMap.animateCamera(cameraUpdate);
    }
  }
}

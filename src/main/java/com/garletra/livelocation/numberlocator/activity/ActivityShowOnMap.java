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

import app.net.e_2;

import f.h_2;

import j7.a_2;
import j7.c_2;

import l7.b_2;

import e.d_2;

import java.util.Objects;

/**
 * Shows one point, passed in the intent extras, on a map.
 */
public class ActivityShowOnMap extends h_2 {
  public Activity activity;
  public ImageView imgBack;
  public SupportMapFragment mapFragment;
  public a_2 googleMap;
  public double locationLongitude;
  public TextView fee;
  public String location;
  public double locationLatitude;
  public String locationName;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_on_map);
    activity = this;
    imgBack = findViewById(R.id.amf_back);
    fee = findViewById(R.id.tvShowOnGoogleMap);
    // The extras keys are "lat" and "longi". A missing extra defaults to 0.0, so the point falls
    // back to 0,0.
    locationLatitude = getIntent().getDoubleExtra("lat", 0.0);
    locationLongitude = getIntent().getDoubleExtra("longi", 0.0);
    location = getIntent().getStringExtra("location");
    locationName = getIntent().getStringExtra("country");

    AdManager.getInstance(activity).loadNativeAd(findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 4);

    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    fee.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityShowOnMap activity2 = ActivityShowOnMap.this;
        Objects.requireNonNull(activity2);
        try {
          // The map action runs through NavigateToMapAction once the interstitial is handled. Any
          // exception thrown while starting it becomes a toast instead of a crash.
          AdManager.getInstance(activity2.activity).showInterstitialAd(new NavigateToMapAction(activity2), false, AdManager.refreshCount);
        } catch (Exception e) {
          Toast.makeText(activity2.activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
      }
    });

    // The fragment is looked up only once. Drawing waits for MapReadyCallback.
    if (mapFragment == null) {
      mapFragment = (SupportMapFragment) z().F(R.id.map);
      SupportMapFragment supportMapFragment = mapFragment;
      MapReadyCallback showMapReadyCallback = new MapReadyCallback();
      supportMapFragment.e0(showMapReadyCallback);
    }
  }

  public class MapReadyCallback implements c_2 {
    @Override
    public void a(a_2 googleMap) {
      // Runs after onCreate has read the extras, so the coordinates are already set when the map
      // becomes ready.
      ActivityShowOnMap.this.googleMap = googleMap;

      LatLng loc = new LatLng(locationLatitude, locationLongitude);
      a_2 map = ActivityShowOnMap.this.googleMap;
      b_2 options = new b_2();
      options.n = loc;
      options.u = true;
      map.a(options);
      e_2 cameraUpdate = d_2.k(loc, 9.0F);
      ActivityShowOnMap.this.googleMap.b(cameraUpdate);
    }
  }
}

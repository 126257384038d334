/*
 * Shows a live weather screen. On creation it binds the weather text views, builds a progress
 * dialog, gets an API service from a client shared across the app, and loads a small native ad
 * into the included container. Each time the screen comes to the foreground, onResume first checks
 * that the GPS provider is on. It then either asks for location permissions once per visit or
 * passes control to LocationHelper with a LocationReadyListener built from this activity. The back
 * arrow and the system back key both end in AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.request.RetrofitClient;

import ads.config.AdManager;
import retrofit2.Call;
import location.LocationHelper;
import model.WeatherData;
import api.ApiService;
import app.ui.AdSettingsHelper;
import app.ui.LocationReadyListener;
import app.ui.PermissionsListener;

public class ActivityLiveWeather extends AppCompatActivity {

    //region Variable
    public Activity activity;
    /**
     * Assigned in the static block, after the native library has been loaded.
     */
    public static String TAG;
    public ApiService apiService;
    public TextView tvHumidity, tvWind, tvPressure, tvCloudCover, tvVisibility, tvFeelsLike, tvAddress;
    public ProgressDialog progressDialog;
    public Call<WeatherData> weatherCall;
    public TextView tvTitle;
    public ImageView backButton;
    public Toolbar toolbar;

    /** Whether this visit has asked for location access. */
    public boolean locationAsked;

    static {
        // Runs once, when the class is first loaded and before any instance exists. The native
        // getAppId can only be called after this library is loaded; otherwise Java throws
        // UnsatisfiedLinkError.
        System.loadLibrary("keys");
        TAG = "ActivityLiveWeather";
    }
    //endregion

    //region onCreate

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_weather);

        //region Variable Declaration
        activity = this;
        String weatherUrl = RetrofitClient.weatherUrl;
        RetrofitClient retrofitClient;
        // Lazily create the shared client
        synchronized (RetrofitClient.class) {
            if (RetrofitClient.instance == null) {
                RetrofitClient.instance = new RetrofitClient();
            }
            retrofitClient = RetrofitClient.instance;
        }
        apiService = retrofitClient.getApi();
        tvHumidity = findViewById(R.id.tv_humidity);
        tvWind = findViewById(R.id.tv_wind);
        tvPressure = findViewById(R.id.tv_pressure);
        tvCloudCover = findViewById(R.id.tv_cc);
        tvVisibility = findViewById(R.id.tv_vissiblity);
        tvFeelsLike = findViewById(R.id.tv_feels_like);
        tvAddress = findViewById(R.id.iv_address);
        tvTitle = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);
        toolbar = findViewById(R.id.toolbar);
        progressDialog = new ProgressDialog(activity);
        // A non-cancelable dialog ignores the back key and outside taps, so only code can dismiss
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(true);
        //endregion

        setSupportActionBar(toolbar);
        tvTitle.setText("Live Weather");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the overridden onBackPressed, so it acts exactly
                // like the system back key.
                onBackPressed();
            }
        });

        //region Include Ads
        View smallAds = findViewById(R.id.include);
        ViewGroup venueCL = smallAds.findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(venueCL, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,1);
        //endregion
    }
    //endregion

    //region OnResume
    @Override
    public void onResume() {
        super.onResume();
        //region Setup Location Callback
        LocationManager myLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, no permission is asked and the user is sent to settings. Because onResume
        // runs again when they come back, the check repeats then.
        if (myLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Asks only when neither permission is held. For example, if coarse is granted and
            // fine is denied, the second test fails and the code goes straight to requesting a
            // location.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Asked once per visit: closing the dialog resumes the screen, which must not ask again.
                if (locationAsked) return;
                locationAsked = true;
                // Both permissions go in one Dexter request, and PermissionsListener receives the
                // combined result for this activity.
                Dexter.withContext(activity)
                        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .withListener(new PermissionsListener(ActivityLiveWeather.this)).check();
            } else {
                LocationHelper.requestLocation(activity, new LocationReadyListener(ActivityLiveWeather.this));
            }
        } else {
            LocationHelper.promptGpsSettings(activity);
        }
        //endregion
    }
    //endregion

    //region OverrideBack
    @Override
    public void onBackPressed() {
        // Back does not finish the screen here. It only calls AdSettingsHelper.copySettings,
        // passing this activity for both arguments.
        AdSettingsHelper.copySettings(activity, activity);
    }
    //endregion



    private native static String getAppId();


    /**
     * A public wrapper around the private native getAppId. Touching the class from outside
     * triggers the static block first, so the library is already loaded when this runs.
     */
    public static String getAppIdValue() {
        return getAppId();
    }

}

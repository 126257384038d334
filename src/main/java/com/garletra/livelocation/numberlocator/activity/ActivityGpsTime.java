/*
 * Shows the current GPS time of day and the GPS week number, both worked out from the device clock
 * in updateGpsTime. onCreate sets up the toolbar and the ad, then reaches updateGpsTime by one of
 * two paths. It calls it at once when a location permission is held, or otherwise from the Dexter
 * callback after the dialog. updateGpsTime builds a DateTime for now in the default zone, hands it
 * to GpsTimeCalculator, and reads the calculator's nanos field for both shown values. The figures
 * are not refreshed after that call.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ads.config.AdManager;
import app.ui.AdSettingsHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;
import location.GpsTimeCalculator;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityGpsTime extends AppCompatActivity {
    public Activity activity;

    public TextView gpsTimeView;
    public TextView gpsWeekView;

    public TextView titleView;
    public ImageView backButton;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_time);

        activity = this;

        gpsTimeView = findViewById(R.id.agpst_tv_GPSTime);
        gpsWeekView = findViewById(R.id.agpst_tv_GPSWeek);

        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView.setText("GPS Time");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //load ads
        ViewGroup adContainer = findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer);
        AdManager.getInstance(activity).loadNativeAd(adContainer, AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 2);

        int hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasLocationPermission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        // updateGpsTime reads only the system clock, yet it runs only once a location permission
        // is held, or once the dialog is answered, whatever the answer.
        if (hasLocationPermission == PackageManager.PERMISSION_GRANTED ||
                hasLocationPermission2 == PackageManager.PERMISSION_GRANTED) {
            updateGpsTime();
        } else {
            Dexter.withContext(activity)
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            updateGpsTime();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }


    public final void updateGpsTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // DateTimeUtils.getChronology returns the ISO chronology it is given, which is in the
        // default time zone, so zone here is the device's zone.
        Chronology chronology = DateTimeUtils.getChronology(ISOChronology.getInstance());
        DateTimeZone zone = chronology.getZone();
        DateTimeZone utcZone = DateTimeZone.UTC;
        if (utcZone == null) {
            utcZone = DateTimeZone.getDefault();
        }
        // Move the instant so that its UTC fields read as the local wall-clock time
        if (utcZone != zone) {
            // For a device zone of UTC+2 at 10:00 UTC, convertUTCToLocal gives millis whose UTC
            // fields read 12:00. convertLocalToUTC with the UTC zone then leaves them unchanged,
            // since that zone's offset is zero.
            currentTimeMillis = utcZone.convertLocalToUTC(zone.convertUTCToLocal(currentTimeMillis), false, currentTimeMillis);
        }
        Chronology utcChronology = chronology.withUTC();
        Chronology defaultZoneChronology = utcChronology.withZone(DateTimeZone.getDefault());
        // The fields read in UTC, 12:00 in the example above, are rebuilt in the default zone and
        // give 12:00 at UTC+2. In that example localDateTime is therefore the same instant as the
        // clock reading.
        DateTime localDateTime = new DateTime(
                utcChronology.year().get(currentTimeMillis),
                utcChronology.monthOfYear().get(currentTimeMillis),
                utcChronology.dayOfMonth().get(currentTimeMillis),
                utcChronology.hourOfDay().get(currentTimeMillis),
                utcChronology.minuteOfHour().get(currentTimeMillis),
                utcChronology.secondOfMinute().get(currentTimeMillis),
                utcChronology.millisOfSecond().get(currentTimeMillis),
                defaultZoneChronology
        );
        GpsTimeCalculator gpsTime = new GpsTimeCalculator(localDateTime);
        // The formatter works in the device's default zone, and HH gives hours 00 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss"); // Displays time in 24-hour format

        // Adds the calculator's leap offset to its nanos and converts to milliseconds, dropping
        // any sub-millisecond part.
        long thisms = TimeUnit.NANOSECONDS.toMillis(gpsTime.nanos + GpsTimeCalculator.LEAP_NANOS);
        // getMillis returns thisms unchanged, because a zone only changes how fields are read. The
        // shown time is thisms formatted by sdf in the device's zone, not in DISPLAY_ZONE.
        DateTime zdtThisms = new DateTime(thisms, GpsTimeCalculator.DISPLAY_ZONE);
        long millis = zdtThisms.getMillis();

        String formattedTime = sdf.format(millis);
        gpsTimeView.setText(formattedTime);
        // Uses integer division on the nanos without the leap offset, so nanos worth two and a
        // half weeks give week 2. The long quotient is then cast to int.
        int gpsWeek = (int) (gpsTime.nanos / GpsTimeCalculator.NANOS_PER_WEEK);
        gpsWeekView.setText(String.valueOf(gpsWeek));
    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

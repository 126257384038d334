/*
 * Shows battery details and device uptime. onCreate binds the views, starts a banner ad and
 * registers batteryReceiver for power connect, power disconnect and battery-change broadcasts. It
 * then writes the uptime once, and that value is not refreshed afterwards. The receiver rewrites
 * the battery fields on each broadcast until onDestroy unregisters it.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ads.config.AdManager;

import app.ui.SystemInfoBackListener;
import app.ui.AdSettingsHelper;

import com.garletra.livelocation.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivitySystemInformation extends AppCompatActivity {
    public Activity activity;
    public TextView batteryLevelText, batteryStatusText, batteryHealthText, batteryTempText, batteryTechText, batteryVoltageText;
    public TextView systemUpTimeText;
    public ProgressBar progressBar;
    public ImageView backImage;
    public TextView titleText;
    public static final int BASE_INDEX = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_information);

        activity=this;
        batteryLevelText=findViewById(R.id.asi_tv_BatteryLevel);
        batteryStatusText=findViewById(R.id.asi_tv_BatteryStatus);
        batteryHealthText=findViewById(R.id.asi_tv_BatteryHelth);
        batteryTempText=findViewById(R.id.asi_tv_BatteryTemp);
        batteryTechText=findViewById(R.id.asi_tv_BatteryTech);
        batteryVoltageText=findViewById(R.id.asi_tv_BatteryVoltage);
        systemUpTimeText=findViewById(R.id.asi_tv_SystemUpTime);
        progressBar=findViewById(R.id.pb_Progress);
        titleText =findViewById(R.id.tvTitle);
        backImage=findViewById(R.id.imgBack);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleText.setText("System Info");
        backImage.setOnClickListener(new SystemInfoBackListener(this));

        AdManager.getInstance(activity).loadBanner(findViewById(R.id.includeBanner).findViewById(R.id.la_cl_AdsContainer), AdManager.admobBannerId, AdManager.facebookBannerId);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the fields fill without waiting for a change.
        registerReceiver(batteryReceiver, filter);

        // Splits milliseconds since boot, deep sleep included, into days, hours, minutes and
        // seconds, each added only while the remainder is strictly more than one such unit; for
        // example, 93,784,000 ms gives 1 days 2 hours 3 min. 4 sec.
        long elapsedRealtime=SystemClock.elapsedRealtime();
        StringBuffer sb = new StringBuffer();

        if (elapsedRealtime > (1000 * 60 * 60 * 24)) {
            sb.append(elapsedRealtime / (1000 * 60 * 60 * 24) + " days ");
            elapsedRealtime %=(1000 * 60 * 60 * 24);
        }
        if (elapsedRealtime > (1000 * 60 * 60)) {
            sb.append(elapsedRealtime / (1000 * 60 * 60) + " hours ");
            elapsedRealtime %= (1000 * 60 * 60);
        }
        if (elapsedRealtime > (1000 * 60)) {
            sb.append(elapsedRealtime / (1000 * 60) + " min. ");
            elapsedRealtime %= (1000 * 60);
        }
        if (elapsedRealtime > 1000) {
            sb.append(elapsedRealtime / 1000 + " sec.");
            elapsedRealtime %= 1000;
        }
        systemUpTimeText.setText(sb.toString());
    }
    /**
     * Built in a field initializer, so it exists before onCreate registers it. The status label is
     * rebuilt on each broadcast from the plug type plus a charge state.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final boolean isBatteryPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            if (isBatteryPresent) {
                int stringId = -1;
                // Health values outside the six listed leave stringId at -1, so the health label
                // keeps its previous text.
                switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        stringId = R.string.battery_health_cold;
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        stringId = R.string.battery_health_dead;
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        stringId = R.string.battery_health_good;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        stringId = R.string.battery_health_overheat;
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        stringId = R.string.battery_health_over_voltage;
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        stringId = R.string.battery_health_unspecified_failure;
                        break;
                }

                if (stringId != -1) {
                    batteryHealthText.setText(getString(stringId));
                    getString(stringId);
                }
                final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // The percentage is computed in float and then truncated: level 3 on scale 4
                    // gives 75, and level 45 on scale 100 gives 45. If either extra is missing
                    // (-1), the label and the bar are left untouched.
                    final int percents = (int)((float) level / (float) scale * 100f);
                    batteryLevelText.setText(percents + " %");
                    progressBar.setProgress(percents);
                }
                stringId = R.string.battery_plugged_none;
                // Unplugged or unrecognised plug values fall back to the none label.
                switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        stringId = R.string.battery_plugged_ac;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        stringId = R.string.battery_plugged_usb;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        stringId = R.string.battery_plugged_wireless;
                        break;
                }
                batteryStatusText.setText(getString(stringId));
                getString(stringId);
                stringId = R.string.battery_status_discharging;
                // Statuses other than unknown, charging and full fall back to the discharging
                // label, while unknown appends nothing after the plug text.
                switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        stringId = -1;
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        stringId = R.string.battery_status_charging;
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        stringId = R.string.battery_status_full;
                        break;
                }
                if (stringId != -1) {
                    batteryStatusText.append(" " + getString(stringId));
                }
                if (intent.getExtras() != null) {
                    final String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                    if (!"".equals(technology)) {
                        batteryTechText.setText(technology);
                    }
                }
                // Temperature arrives in tenths of a degree Celsius, so 312 shows as 31.2°C; zero
                // or negative readings keep the old text.
                int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                if (temp > 0) {
                    batteryTempText.setText((float) temp / 10f + "°C");
                }

                // Voltage is shown in millivolts as received; the default of 0 used for a missing
                // extra keeps the old text.
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                if (voltage > 0) {
                    batteryVoltageText.setText(voltage + " mV");
                }

                BatteryManager mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);

                Long energy = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                Long capacity = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                if (energy != null && capacity != null) {
                    energy.longValue();
                    capacity.longValue();
                }
            } else {
                // Without a battery, only a toast is shown and every field keeps its text; this
                // repeats on each broadcast.
                Toast.makeText(activity, "No Battery present", Toast.LENGTH_SHORT).show();
            }
        }
    };
    
    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the receiver stays active while the
        // activity is stopped but not yet destroyed.
        unregisterReceiver(batteryReceiver);
    }
}

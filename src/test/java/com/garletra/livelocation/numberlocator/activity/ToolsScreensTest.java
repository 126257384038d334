/*
 * Opens the device, system information, bank and SIM card screens under Robolectric and checks the
 * text in their views against what the emulated device reports and what the bundled lists hold.
 * One helper reads a TextView's text. Another moves the device screen's pager to its second page.
 * A third taps a list row and builds the screen that row started, from that same intent. Battery
 * fields are expected to follow the battery broadcast, and phone-state fields to depend on granted
 * permissions.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garletra.livelocation.numberlocator.EmulatedDevice;
import com.garletra.livelocation.numberlocator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    @Before
    public void setUp() {
        // the ad singletons outlive a test in Robolectric's sandbox: no stored ad config here
        ads.config.AdManager.instance = null;
        ads.config.AdPreferences.instance = null;
        EmulatedDevice.setUp();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity openSystemInfoPages(Activity a) {
        ((ViewPager2) a.findViewById(R.id.adt_vp_Details)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps the row at position in the activity's list and opens the screen it starts. */
    private static Activity tapRow(Activity list, int listId, int position, Class<? extends Activity> next) {
        RecyclerView rv = list.findViewById(listId);
        // An unmeasured RecyclerView lays out no rows. Measuring it and laying it out at 1000 by
        // 4000 pixels binds the rows, so findViewHolderForAdapterPosition returns a holder instead
        // of null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        // Building the next screen from the started intent hands it whatever extras the tapped row
        // put there.
        return Robolectric.buildActivity(next, started).setup().get();
    }

    @Test
    public void deviceToolShowsDeviceValuesAndPhoneStateByPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Neither phone permission is granted yet, so the phone-state fields are expected as "-"
        // and "Unknown". A new screen is built after the grant, so the denied one is not re-read.
        Activity denied = Robolectric.buildActivity(ActivityDeviceTool.class).setup().get();
        assertEquals(Build.MODEL, text(denied, R.id.fdi_tv_ModelName));
        openSystemInfoPages(denied);
        assertEquals("-", text(denied, R.id.fsi_tv_ServiceState));
        assertEquals("Unknown", text(denied, R.id.fsi_tv_NetworkType));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity granted = openSystemInfoPages(Robolectric.buildActivity(ActivityDeviceTool.class).setup().get());
        assertEquals("STATE_IN_SERVICE", text(granted, R.id.fsi_tv_ServiceState));
        assertEquals("4G", text(granted, R.id.fsi_tv_NetworkType));
    }

    @Test
    public void systemInformationFollowsTheBatteryBroadcast() {
        Activity a = Robolectric.buildActivity(ActivitySystemInformation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80 %", text(a, R.id.asi_tv_BatteryLevel));
        assertEquals("USB Charging", text(a, R.id.asi_tv_BatteryStatus));
        assertEquals("Good", text(a, R.id.asi_tv_BatteryHelth));
        assertEquals("29.5°C", text(a, R.id.asi_tv_BatteryTemp));
        assertEquals("Li-ion", text(a, R.id.asi_tv_BatteryTech));
        assertEquals("4100 mV", text(a, R.id.asi_tv_BatteryVoltage));

        // Level 10 on a scale of 50 is expected as 10 * 100 / 50 = 20 %. The broadcast carries no
        // temperature, voltage or technology extras, so only level, status and health are checked
        // afterwards.
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20 %", text(a, R.id.asi_tv_BatteryLevel));
        assertEquals("Not Plugged Discharging", text(a, R.id.asi_tv_BatteryStatus));
        assertEquals("Overheat", text(a, R.id.asi_tv_BatteryHelth));
    }

    @Test
    public void tappingABankOpensItsOwnNumbers() {
        Activity list = Robolectric.buildActivity(ActivityBankList.class).setup().get();
        // Position 3 is the fourth row. Its bank name is expected both in the details body and in
        // the title bar.
        Activity details = tapRow(list, R.id.abd_rc_BankName, 3, ActivityBankDetails.class);
        assertEquals("HDFC Bank", text(details, R.id.abd_tv_BankName));
        assertEquals("18004254332", text(details, R.id.abd_tv_CustomerCare));
        assertEquals("18002703333", text(details, R.id.abd_tv_CheckBalance));
        assertEquals("HDFC Bank", text(details, R.id.tvTitle));
    }

    @Test
    public void tappingAnOperatorOpensItsOwnCodes() {
        Activity list = Robolectric.buildActivity(ActivitySimCardList.class).setup().get();
        // Position 1 is the second row, and each field is expected to hold that operator's own
        // dial code or number.
        Activity details = tapRow(list, R.id.ascl_rc_CardList, 1, ActivitySIMCardDetails.class);
        assertEquals("Jio", text(details, R.id.tvTitle));
        assertEquals("*123*(16 digits code)#", text(details, R.id.tvHowToRecharge));
        assertEquals("*333#", text(details, R.id.tvMainBalanceEnquiry));
        assertEquals("*112#", text(details, R.id.tvMessageBalanceEnquiry));
        assertEquals("*1#", text(details, R.id.tvKnowNumber));
        assertEquals("1800 889 9999", text(details, R.id.tvCustomerCareNumber));
    }
}

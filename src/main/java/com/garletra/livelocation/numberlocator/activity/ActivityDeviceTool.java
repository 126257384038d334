/*
 * Shows a screen of two tabs over a ViewPager2 that holds DeviceInfoFragment and
 * SystemInfoFragment, and asks for phone-state access when it opens. All of it is wired once in
 * onCreate, in this order: toolbar and title, then the tabs, then the permission request, then the
 * pager and its adapter. Swiping the pager keeps the tab strip in step through onPageSelected, and
 * tab taps go to DeviceToolTabListener. System back presses go only to
 * AdSettingsHelper.copySettings, and super.onBackPressed is not called.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AdSettingsHelper;
import app.ui.DeviceToolBackListener;
import app.ui.DeviceToolTabListener;
import app.ui.adapters.TabFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garletra.livelocation.numberlocator.R;
import ui.info.DeviceInfoFragment;
import ui.info.SystemInfoFragment;

import java.util.List;

public class ActivityDeviceTool extends AppCompatActivity {
    public Activity activity;

    public TextView titleView;
    public ImageView backButton;

    public TabLayout tabLayout;
    public ViewPager2 pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_tool);

        // Kept as an Activity field so the anonymous listeners and the adapter cast below can
        // reach it; it is the same object as this.
        activity = this;

        pager = findViewById(R.id.adt_vp_Details);
        tabLayout =  findViewById(R.id.adt_Tab_Options);
        // Tabs are added in order, so tab 0 and tab 1 line up with the two fragments added to the
        // adapter, and onPageSelected depends on that index match.
        TabLayout.Tab summaryTabFirst = tabLayout.newTab();
        summaryTabFirst.setText("Device Info 1");
        tabLayout.addTab(summaryTabFirst);
        TabLayout.Tab summaryTabSecond = tabLayout.newTab();
        summaryTabSecond.setText("Device Info 2");
        tabLayout.addTab(summaryTabSecond);
        tabLayout.addOnTabSelectedListener(new DeviceToolTabListener(this));
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView.setText("Mobile Tool");
        backButton.setOnClickListener(new DeviceToolBackListener(this));

        // The answer is not used, because onPermissionsChecked is empty. onCreate goes on to build
        // the pager without waiting for the dialog, and the fragments are shown whether the
        // permission is granted or denied.
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system dialog without showing a rationale of its
                        // own.
                        token.continuePermissionRequest();
                    }

        }).check();

        // The cast holds because AppCompatActivity is a FragmentActivity.
        TabFragmentAdapter adapter = new TabFragmentAdapter((FragmentActivity) activity);
        adapter.fragments.add(new DeviceInfoFragment());
        adapter.fragments.add(new SystemInfoFragment());
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 or 1 selects the tab with the same index. A third fragment with no
                // third tab would make getTabAt return null here.
                tabLayout.getTabAt(position).select();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }

}

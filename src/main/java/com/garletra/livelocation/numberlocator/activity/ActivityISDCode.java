/*
 * Sets up the ISD code screen with a toolbar titled "ISD Code" and two tabs whose selection goes
 * to IsdCodeTabListener. An IsdCodeFragment is placed in frmContainer when the activity is
 * created. System back presses go only to AdSettingsHelper.copySettings.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.AdSettingsHelper;
import app.ui.IsdCodeBackListener;
import app.ui.IsdCodeTabListener;
import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;
import ui.info.IsdCodeFragment;

public class ActivityISDCode extends AppCompatActivity {
    public Activity activity;

    public TextView titleView;
    public ImageView backButton;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdcode);

        activity = this;

        tabLayout = findViewById(R.id.aisd_Tab);
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView.setText("ISD Code");
        backButton.setOnClickListener(new IsdCodeBackListener(this));


        // The tab order fixes the positions: "Find By Country" is 0 and "Find By ISD" is 1.
        TabLayout.Tab findByCountryTab = tabLayout.newTab();
        findByCountryTab.setText("Find By Country");
        tabLayout.addTab(findByCountryTab);
        TabLayout.Tab findByIsdTab = tabLayout.newTab();
        findByIsdTab.setText("Find By ISD");
        tabLayout.addTab(findByIsdTab);
        // The listener is added after both tabs, so the automatic selection of the first added tab
        // does not reach IsdCodeTabListener.
        tabLayout.addOnTabSelectedListener(new IsdCodeTabListener(this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        IsdCodeFragment isdCodeFragment = new IsdCodeFragment();
        // replace swaps out whatever frmContainer holds, so after a recreation the fragment
        // restored by the system gives way to a new IsdCodeFragment. commit only schedules the
        // change; it does not apply it at once.
        transaction.replace(R.id.frmContainer, isdCodeFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

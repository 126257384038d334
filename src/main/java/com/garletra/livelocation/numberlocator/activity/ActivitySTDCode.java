package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c0_2;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;

import app.ui.AdSettingsHelper;
import app.ui.StdCodeBackListener;
import app.ui.TabSelectedListener;

import ui.info.SearchTabFragment;

// com.garletra.livelocation.numberlocator.activity.ActivitySTDCode
public class ActivitySTDCode extends f.h_2 {
    public TabLayout tabLayout;
    public Activity activity;
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stdcode);
        activity = this;
        tabLayout = findViewById(R.id.astd_Tab);

        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        F((Toolbar) findViewById(R.id.toolbar));

        titleText.setText("STD Code");

        // The back arrow goes through StdCodeBackListener, not onBackPressed.
        backButton.setOnClickListener(new StdCodeBackListener(this));

        TabLayout.f_2 tab = tabLayout.h();
        tab.b("Find By City");
        tabLayout.a(tab, tabLayout.n.isEmpty());

        TabLayout.f_2 tab2 = tabLayout.h();
        tab2.b("Find By STD");
        tabLayout.a(tab2, tabLayout.n.isEmpty());

        // Register the tab listener only once
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        if (!tabLayout.U.contains(tabSelectedListener)) {
            tabLayout.U.add(tabSelectedListener);
        }

        // A new SearchTabFragment is created on every onCreate, whether or not bundle is null.
        c0_2 fragmentManager = z();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.b(R.id.frmContainer, new SearchTabFragment());
        transaction.d();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so closing this screen is left to
        // AdSettingsHelper.copySettings.
        AdSettingsHelper.copySettings(activity, activity);
    }
}

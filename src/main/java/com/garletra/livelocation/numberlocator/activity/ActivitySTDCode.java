/*
 * Hosts STD code search in two tabs, Find By City and Find By STD. It sets the toolbar title and
 * places a SearchTabFragment in frmContainer at start. Tab switches are handled by
 * TabSelectedListener and the back arrow by StdCodeBackListener.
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

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;

import app.ui.AdSettingsHelper;
import app.ui.StdCodeBackListener;
import app.ui.TabSelectedListener;

import ui.info.SearchTabFragment;

// com.garletra.livelocation.numberlocator.activity.ActivitySTDCode
public class ActivitySTDCode extends AppCompatActivity {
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

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        titleText.setText("STD Code");

        backButton.setOnClickListener(new StdCodeBackListener(this));

        TabLayout.Tab findByCityTab = tabLayout.newTab();
        findByCityTab.setText("Find By City");
        tabLayout.addTab(findByCityTab);

        TabLayout.Tab findByStdTab = tabLayout.newTab();
        findByStdTab.setText("Find By STD");
        tabLayout.addTab(findByStdTab);

        // Register the tab listener only once
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        // The listener is added after both tabs, so TabLayout's automatic selection of the first
        // added tab does not reach it. That is why the first fragment is committed explicitly
        // below.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frmContainer, new SearchTabFragment());
        // commit is asynchronous, so the fragment is attached after onCreate returns rather than
        // at once.
        transaction.commit();

    }

    /**
     * System back skips super and defers to AdSettingsHelper.copySettings, unlike the arrow, which
     * uses StdCodeBackListener.
     */
    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

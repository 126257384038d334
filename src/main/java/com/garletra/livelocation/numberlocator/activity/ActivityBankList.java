/*
 * Lists a fixed set of banks in a two-column grid. onCreate sets up the toolbar and back icon,
 * loads a banner ad into the included container and fills bankItems with eight hard-coded BankInfo
 * entries. It then hands that list and this activity to BankNameAdapter. The system back key goes
 * to AdSettingsHelper.copySettings with this activity as both arguments.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import app.compat.CompatActivity;
import model.BankInfo;
import app.ui.AdSettingsHelper;
import app.ui.BankListBackListener;
import app.ui.adapters.BankNameAdapter;

import java.util.ArrayList;

public class ActivityBankList extends CompatActivity {
    public RecyclerView bankRecyclerView;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Rebuilt on each onCreate; the adapter receives the entries in insertion order, and nothing
     * here changes the list afterwards.
     */
    public ArrayList<BankInfo> bankItems;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        activity = this;
        bankRecyclerView = findViewById(R.id.abd_rc_BankName);
        titleView = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.imgBack);

        setActionBarToolbar(findViewById(R.id.toolbar));
        titleView.setText("Bank List");

        backButton.setOnClickListener(new BankListBackListener(this));

        // Banner ad
        View view = (findViewById(R.id.includeBanner)).findViewById(R.id.la_cl_AdsContainer);
        // Unlike the detail screens, this loads a banner with the banner IDs, into the container
        // under includeBanner.
        AdManager.getInstance(this).loadBanner((ViewGroup) view, AdManager.admobBannerId,AdManager.facebookBannerId);

        bankItems = new ArrayList<>();
        // Each entry takes a bank name, two number strings and a logo drawable resource. The
        // numbers are kept as text, so their leading zeros survive.
        bankItems.add(new BankInfo("State Bank of India", "18004253800", "09223766666", R.drawable.sbi));
        bankItems.add(new BankInfo("Bank Of Baroda", "18001024455", "09223011311", R.drawable.bob));
        bankItems.add(new BankInfo("Union Bank", "18001030123", "09278792787", R.drawable.union_bank));
        bankItems.add(new BankInfo("HDFC Bank", "18004254332", "18002703333", R.drawable.hdfc));
        bankItems.add(new BankInfo("Axis Bank", "18002095577", "18004195959", R.drawable.axis));
        bankItems.add(new BankInfo("Bank Of India", "1800220229", "09015135135", R.drawable.boi));
        bankItems.add(new BankInfo("HSBC Bank", "18001034722", "18001034722", R.drawable.hsbc));
        bankItems.add(new BankInfo("Uco Bank", "18001030123", "09278792787", R.drawable.uco));

        BankNameAdapter bankNameAdapter = new BankNameAdapter(bankItems, this);
        bankRecyclerView.setAdapter(bankNameAdapter);

        // A span count of 2 lays the eight entries out as four rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        bankRecyclerView.setLayoutManager(gridLayoutManager);

    }

    @Override
    public void onBackPressed()
    {
        AdSettingsHelper.copySettings(activity, activity);
    }
}

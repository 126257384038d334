/*
 * Shows a fixed grid of SIM operator entries, each pairing a name and a logo drawable with a set
 * of dial codes and a support number. onCreate binds the toolbar views, starts a native ad, builds
 * the list in code and hands it to SimCardAdapter over a two-column grid. Presses on the toolbar
 * arrow and on the system back button are both passed to helper classes.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.SimCardInfo;
import app.ui.AdSettingsHelper;
import app.ui.SimCardListBackListener;
import app.ui.adapters.SimCardAdapter;

import com.garletra.livelocation.numberlocator.R;

import ads.config.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivitySimCardList extends AppCompatActivity {
    public Activity activity;
    public ArrayList<SimCardInfo>simCards;
    public RecyclerView recyclerView;
    public TextView titleText;
    public ImageView backImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_list);
        activity=this;
        recyclerView=findViewById(R.id.ascl_rc_CardList);
        titleText =findViewById(R.id.tvTitle);
        backImage=findViewById(R.id.imgBack);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleText.setText("SIM Card List");
        backImage.setOnClickListener(new SimCardListBackListener(this));

        // The ad container is looked up inside the view with the include id, so the
        // activity_sim_card_list layout must contain that include; otherwise the chained
        // findViewById throws a NullPointerException.
        AdManager.getInstance(activity).loadNativeAd(findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,1);


        // The list is rebuilt on every onCreate. Its order is the order the adapter receives, and
        // the two-column grid shows it left to right, row by row, so the first two entries share
        // the top row.
        simCards = new ArrayList<>();
        simCards.add(new SimCardInfo("Airtel", R.drawable.airtel, "*120*(16 digits code)#", "*123#", "*555#", "*123*10#/123*11#", "*121*9#","121 or 198"));
        simCards.add(new SimCardInfo("Jio", R.drawable.jio, "*123*(16 digits code)#", "*333#", "*112#", "*333# then press 2", "*1#","1800 889 9999"));
        simCards.add(new SimCardInfo("Idea", R.drawable.idea, "*124*(16 digits code)#", "*111#", "*167*3#", "*125#", "*1#","1800 989 9999"));
        simCards.add(new SimCardInfo("Vodafone", R.drawable.vodafone, "*140*(16 digits code)#", "*145#", "*142#", "*111*6# or *111*6*2#", "*777*0#","198"));
        simCards.add(new SimCardInfo("BSNL", R.drawable.bsnl, "*124*2*(16 digits code)#", "*123*1#", "*123*10#", "*123*10# or *124#", "*1#","1503 or 1800-345-1500"));
        simCards.add(new SimCardInfo("Docomo", R.drawable.tatadocomo, "*135*2*(16 digits code)#", "*111#", "*111*1#", "*123*1# or *124#", "*580#","121"));
        SimCardAdapter cardAdapter = new SimCardAdapter(simCards, activity);
        recyclerView.setAdapter(cardAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);

    }
    @Override
    public void onBackPressed() {
        // super is not called, so this screen only closes if AdSettingsHelper.copySettings closes
        // it.
        AdSettingsHelper.copySettings(activity, activity);
    }
}

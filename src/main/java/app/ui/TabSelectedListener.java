package app.ui;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.activity.ActivitySTDCode;

import ui.info.SearchTabFragment;
import ui.info.StdCodeListFragment;

/**
 * STD screen tabs: the selected tab's fragment replaces whatever is in R.id.frmContainer
 * (position 0 "Find By City", any other "Find By STD").
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ActivitySTDCode activity;
    public TabSelectedListener(ActivitySTDCode code) {
        activity = code;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, tab.getPosition() == 0 ? new SearchTabFragment() : new StdCodeListFragment());
        transaction.commit();
    }
}

/*
 * Swaps the ISD code activity's fragments when a tab is selected: every attached fragment is
 * removed, then frmContainer gets a new code fragment for the first tab or a new list fragment for
 * any other. Reselecting or unselecting a tab changes nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.activity.ActivityISDCode;

import ui.info.IsdCodeFragment;
import ui.info.IsdCodeListFragment;

public class IsdCodeTabListener implements TabLayout.OnTabSelectedListener {
    public final ActivityISDCode activity;
    public IsdCodeTabListener(ActivityISDCode code) {
        activity=code;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each removal is its own committed transaction; commit is asynchronous, so the removals
        // and the replace below run in order later on the main thread.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            FragmentTransaction removal = activity.getSupportFragmentManager().beginTransaction();
            removal.remove(fragment);
            removal.commit();
        }
        // When the tab position is 0 the container shows IsdCodeFragment; any other value shows
        // IsdCodeListFragment.
        if (tab.getPosition() == 0) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frmContainer, new IsdCodeFragment());
            transaction.commit();
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, new IsdCodeListFragment());
        transaction.commit();
    }
}

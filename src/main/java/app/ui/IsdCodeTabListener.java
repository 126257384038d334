package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.activity.ActivityISDCode;

import ui.info.IsdCodeFragment;
import ui.info.IsdCodeListFragment;

public class IsdCodeTabListener implements TabLayout.d_2 {
    public final ActivityISDCode activity;
    public IsdCodeTabListener(ActivityISDCode code) {
        activity=code;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // Every current fragment is removed, each in its own transaction, so only the new fragment
        // remains.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            a_2 bar = new a_2(activity.getSupportFragmentManager());
            bar.l(fragment);
            bar.d();
        }
        // When tab.d is 0 the container shows IsdCodeFragment; any other value shows
        // IsdCodeListFragment.
        if (tab.d == 0) {
            a_2 transaction = new a_2(activity.getSupportFragmentManager());
            transaction.b(R.id.frmContainer, new IsdCodeFragment());
            transaction.d();
            return;
        }
        a_2 transaction = new a_2(activity.getSupportFragmentManager());
        transaction.b(R.id.frmContainer, new IsdCodeListFragment());
        transaction.d();
    }
}

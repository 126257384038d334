/*
 * Feeds a ViewPager2 from a public list of fragments that callers fill. The page count is the list
 * size, and each page returns the fragment at its index.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter(FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}

package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.activity.ActivityDeviceTool;

/**
 * Only onTabSelected acts: it moves the pager to the tab's position. The other two do nothing.
 */
public class DeviceToolTabListener implements TabLayout.OnTabSelectedListener {

    public final ActivityDeviceTool tool;
    public DeviceToolTabListener(ActivityDeviceTool tool) {
        this.tool = tool;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tool.pager.setCurrentItem(tab.getPosition());
    }
}

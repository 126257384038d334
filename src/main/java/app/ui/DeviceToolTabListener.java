package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.garletra.livelocation.numberlocator.activity.ActivityDeviceTool;

/**
 * Only c acts: it moves the pager to tab.d. Methods a and b do nothing.
 */
public class DeviceToolTabListener implements TabLayout.d_2 {

    public final ActivityDeviceTool tool;
    public DeviceToolTabListener(ActivityDeviceTool tool) {
        this.tool = tool;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        tool.pager.setCurrentItem(tab.d);
    }
}

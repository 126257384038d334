/*
 * Click listener whose only action is to call onBackPressed on the device tool activity it was
 * built with.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityDeviceTool;

public class DeviceToolBackListener implements View.OnClickListener {
    public final ActivityDeviceTool tool;
    public DeviceToolBackListener(ActivityDeviceTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        tool.onBackPressed();
    }
}

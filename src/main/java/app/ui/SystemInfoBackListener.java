/*
 * Click listener for the system information activity; every click calls the activity's
 * onBackPressed, so the view works as a back control.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivitySystemInformation;

public class SystemInfoBackListener implements View.OnClickListener {
    public final ActivitySystemInformation activity;
    public SystemInfoBackListener(ActivitySystemInformation information) {
        activity =information;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Routes clicks on its view to the compass navigator activity's onBackPressed, so the view steps
 * back as the back key would.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityCompassNavigator;

public class CompassNavigatorBackListener implements View.OnClickListener {
    public final ActivityCompassNavigator activity;
    public CompassNavigatorBackListener(ActivityCompassNavigator navigator) {
        activity = navigator;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

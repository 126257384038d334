/*
 * Click listener bound to the location-from-coordinates activity; each click calls its
 * onBackPressed, as pressing the back key would.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityFindLocFromLatLong;

public class FindLocationBackListener implements View.OnClickListener {
    public final ActivityFindLocFromLatLong activity;
    public FindLocationBackListener(ActivityFindLocFromLatLong activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

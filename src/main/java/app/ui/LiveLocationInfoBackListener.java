/*
 * Click listener that makes its view a back button for the live location info activity by calling
 * onBackPressed on each click.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityLiveLocationInfo;

public class LiveLocationInfoBackListener implements View.OnClickListener {
    public final ActivityLiveLocationInfo info;
    public LiveLocationInfoBackListener(ActivityLiveLocationInfo info) {
        this.info=info;
    }

    @Override
    public void onClick(View view) {
        info.onBackPressed();
    }
}

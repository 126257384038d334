/*
 * Rotates the compass navigator's dial to each new sensor heading on the UI thread and shows the
 * matching direction text in the angle label.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.garletra.livelocation.numberlocator.activity.ActivityCompassNavigator;

import helper.CompassSensorListener;

public class CompassNavigatorAngleListener implements CompassSensorListener.Listener {
    public final ActivityCompassNavigator navigator;
    public CompassNavigatorAngleListener(ActivityCompassNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onAngleChanged(final float f) {
        navigator.runOnUiThread(new Runnable() {
            @Override 
            public void run() {
                float f2 = f;
                // The angle is negated so the dial counter-rotates, and it starts from the stored
                // dialAngle; e.g. going from heading 10 to 20 animates from -10 to -20.
                Animation ra = new RotateAnimation(-navigator.dialAngle, -f2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Storing the heading here is what lets the next update start from the dial's
                // current position.
                navigator.dialAngle = f2;
                ra.setDuration(500);
                ra.setRepeatCount(0);
                ra.setFillAfter(true);
                navigator.dialImage.startAnimation(ra);
                ActivityCompassNavigator cn = navigator;
                float f3 = f;
                cn.compassHelper.getDirectionText(f3);
                navigator.compassAngleText.setText(navigator.compassHelper.getDirectionText(f3));
            }
        });
    }
}

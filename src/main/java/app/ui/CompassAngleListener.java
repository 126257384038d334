/*
 * Receives heading updates from the compass sensor listener, animates two compass images to the
 * new heading and sets the direction label. The work is posted with runOnUiThread because views
 * may only be changed on the UI thread.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.garletra.livelocation.numberlocator.activity.ActivityCompass;

import helper.CompassSensorListener;

public class CompassAngleListener implements CompassSensorListener.Listener {
    public final ActivityCompass compass;
    public CompassAngleListener(ActivityCompass compass) {
        this.compass = compass;
    }

    @Override
    public void onAngleChanged(final float angle) {
        compass.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rotation is negated so the image turns against the heading, and it starts
                // from the stored angle; e.g. a heading moving from 30 to 45 animates from -30 to
                // -45.
                Animation ra = new RotateAnimation(-compass.compassImage1Angle, -angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Saving the angle makes the next animation start where this one ends, so
                // consecutive updates chain without a jump.
                compass.compassImage1Angle = angle;
                ra.setDuration(500);
                ra.setRepeatCount(0);
                // fillAfter keeps the image at its final angle once the 500 ms animation finishes.
                ra.setFillAfter(true);
                compass.compassImage1.startAnimation(ra);

                ra = new RotateAnimation(-compass.compassImage2Angle, -angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                compass.compassImage2Angle = angle;
                ra.setDuration(500);
                ra.setRepeatCount(0);
                ra.setFillAfter(true);
                compass.compassImage2.startAnimation(ra);

                compass.sotwLabel.setText(compass.compassHelper.getDirectionText(angle));
            }
        });
    }
}

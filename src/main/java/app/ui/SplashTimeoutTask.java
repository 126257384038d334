/*
 * Runnable posted with a delay by the splash callback; when it runs it moves the splash activity
 * on to the next screen.
 */
package app.ui;

import com.garletra.livelocation.numberlocator.activity.ActivitySplash;

public class SplashTimeoutTask implements Runnable {

    public final ActivitySplash activity;
    public SplashTimeoutTask(ActivitySplash splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}

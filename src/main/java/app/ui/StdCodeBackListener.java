/*
 * Makes a view act as the system back key on the ActivitySTDCode screen.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivitySTDCode;

public class StdCodeBackListener implements View.OnClickListener {
    public final ActivitySTDCode activity;
    public StdCodeBackListener(ActivitySTDCode code) {
        activity = code;
    }

    @Override
    public void onClick(View view) {
        // Any onBackPressed override runs too.
        activity.onBackPressed();
    }
}

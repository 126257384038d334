/*
 * Gives a view the same effect as the system back key on an ActivitySearchMobileNumber screen.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivitySearchMobileNumber;

public class BackClickListener2 implements View.OnClickListener {
    public final ActivitySearchMobileNumber activity;
    public BackClickListener2(ActivitySearchMobileNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any onBackPressed override of the activity runs too.
        activity.onBackPressed();
    }
}

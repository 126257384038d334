/*
 * Gives a view the same effect as the system back key on an ActivitySearchNumber screen.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivitySearchNumber;

public class BackClickListener3 implements View.OnClickListener {
    public final ActivitySearchNumber activity;
    public BackClickListener3(ActivitySearchNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any onBackPressed override of that activity runs as well.
        activity.onBackPressed();
    }
}

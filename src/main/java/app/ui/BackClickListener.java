package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityNumberLocator;

public class BackClickListener implements View.OnClickListener {
    public final ActivityNumberLocator activity;
    /**
     * Makes the back view act like the system back key for this menu.
     */
    public BackClickListener(ActivityNumberLocator numberLocator) {
        activity=numberLocator;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

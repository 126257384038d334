package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityLocationMenu;

public class BackButtonListener implements View.OnClickListener {
    public final ActivityLocationMenu activity;
    /**
     * Makes the back view act like the system back key for this menu.
     */
    public BackButtonListener(ActivityLocationMenu locationMenu) {
        activity=locationMenu;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

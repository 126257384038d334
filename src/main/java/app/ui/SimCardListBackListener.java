/*
 * Turns each click on its view into a call to the SIM card list activity's onBackPressed, the same
 * path the back key takes.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivitySimCardList;

public class SimCardListBackListener implements View.OnClickListener {
    public final ActivitySimCardList activity;
    public SimCardListBackListener(ActivitySimCardList simCardList) {
        activity = simCardList;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

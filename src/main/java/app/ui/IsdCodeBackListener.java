/*
 * Each click on the view calls onBackPressed on the ISD code activity held in the field.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityISDCode;

public class IsdCodeBackListener implements View.OnClickListener {
    public final ActivityISDCode activity;
    public IsdCodeBackListener(ActivityISDCode code) {
        activity = code;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click listener that makes any view it is set on act as back: each click calls the bank details
 * activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityBankDetails;

public class BankDetailsBackListener implements View.OnClickListener {
    public final ActivityBankDetails activity;
    public BankDetailsBackListener(ActivityBankDetails bankDetails) {
        activity = bankDetails;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click listener for the bank list activity: a click on its view calls onBackPressed, giving the
 * same result as pressing back.
 */
package app.ui;

import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityBankList;

public class BankListBackListener implements View.OnClickListener {
    public final ActivityBankList activity;
    public BankListBackListener(ActivityBankList bankList) {
        activity=bankList;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

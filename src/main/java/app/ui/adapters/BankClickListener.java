/*
 * Click handler for one bank row: it shows an interstitial ad and waits for BankDetailsCallback to
 * hear the ad was dismissed before the bank details open.
 */
package app.ui.adapters;

import android.view.View;

import ads.config.AdManager;

public class BankClickListener implements View.OnClickListener{
    public final BankNameAdapter adapter;
    /**
     * Row index fixed at bind time and read only once the ad closes.
     */
    public final int position;

    public BankClickListener(BankNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        AdManager.getInstance(adapter.context).showInterstitialAd(new BankDetailsCallback(BankClickListener.this), false, AdManager.refreshCount);
    }
}

/*
 * Click handler for one SIM row: it shows an interstitial ad and opens the SIM details only after
 * SimCardDetailsCallback is told the ad was dismissed.
 */
package app.ui.adapters;

import android.view.View;

import ads.config.AdManager;

public class SimCardClickListener implements View.OnClickListener {
    public final SimCardAdapter adapter;
    public final int position;

    public SimCardClickListener(SimCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(adapter.context).showInterstitialAd(new SimCardDetailsCallback(SimCardClickListener.this), false, AdManager.refreshCount);
    }
}

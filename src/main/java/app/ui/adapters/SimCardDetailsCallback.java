/*
 * When the ad closes, opens ActivitySIMCardDetails with the clicked SIM's name, icon and six
 * further strings, all nested in one Bundle under the extra "cardDetails".
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;

import com.garletra.livelocation.numberlocator.activity.ActivitySIMCardDetails;

import ads.config.AdDismissCallback;

public class SimCardDetailsCallback implements AdDismissCallback {
    public final SimCardClickListener listener;

    public SimCardDetailsCallback(SimCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissed() {
        // The item is fetched by the position stored at bind time, so simCards must still hold an
        // entry there when the ad closes, or get throws IndexOutOfBoundsException.
        Intent intent = new Intent(listener.adapter.context, ActivitySIMCardDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("simName", listener.adapter.simCards.get(listener.position).name);
        bundle.putInt("icon", listener.adapter.simCards.get(listener.position).icon);
        bundle.putString("howToRecharge", listener.adapter.simCards.get(listener.position).howToRecharge);
        bundle.putString("mainBalanceEnquiry", listener.adapter.simCards.get(listener.position).mainBalanceEnquiry);
        bundle.putString("messageBalance", listener.adapter.simCards.get(listener.position).messageBalance);
        bundle.putString("internetBalance", listener.adapter.simCards.get(listener.position).internetBalance);
        bundle.putString("howToKnowNumber", listener.adapter.simCards.get(listener.position).howToKnowNumber);
        bundle.putString("customerCare", listener.adapter.simCards.get(listener.position).customerCare);

        // The values are not top-level extras; they sit inside this bundle, so they must be read
        // through getBundleExtra("cardDetails").
        intent.putExtra("cardDetails", bundle);
        listener.adapter.context.startActivity(intent);
    }
}

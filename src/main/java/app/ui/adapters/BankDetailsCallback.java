/*
 * Once the ad is dismissed, opens ActivityBankDetails with the clicked bank's name, customer care,
 * balance-check text and icon, nested in a Bundle under the extra "bankDetails".
 */
package app.ui.adapters;

import android.content.Intent;
import android.os.Bundle;

import com.garletra.livelocation.numberlocator.activity.ActivityBankDetails;

import ads.config.AdDismissCallback;

public class BankDetailsCallback implements AdDismissCallback {

    public final BankClickListener listener;

    public BankDetailsCallback(BankClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissed() {
        // The position is used only now, so bankItems must still hold an entry there after the ad
        // closes, or get throws IndexOutOfBoundsException.
        Intent intent = new Intent(listener.adapter.context, ActivityBankDetails.class);
        Bundle bundle = new Bundle();
        bundle.putString("bankName", listener.adapter.bankItems.get(listener.position).name);
        bundle.putString("customerCare", listener.adapter.bankItems.get(listener.position).customerCare);
        bundle.putString("checkBalance", listener.adapter.bankItems.get(listener.position).checkBalance);
        bundle.putInt("icon", listener.adapter.bankItems.get(listener.position).icon);
        intent.putExtra("bankDetails", bundle);
        listener.adapter.context.startActivity(intent);
    }
}

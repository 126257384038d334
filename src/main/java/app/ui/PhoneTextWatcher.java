/*
 * Watches the finder's number field and hides the earlier result panel with its map and call
 * buttons on every edit. This way a stale result is not left beside a changed number.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garletra.livelocation.numberlocator.activity.ActivityMobileNumberFinder;

public class PhoneTextWatcher implements TextWatcher {
    public final ActivityMobileNumberFinder finder;
    /**
     * Any edit of the number hides the earlier result and its map and call buttons.
     */
    public PhoneTextWatcher(ActivityMobileNumberFinder finder) {
        this.finder = finder;
    }

    /**
     * Only onTextChanged acts; TextWatcher requires the other two callbacks, which stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // DialAction makes detailLayout visible again at the next search.
        finder.detailLayout.setVisibility(View.GONE);
        finder.showOnMapButton.setVisibility(View.GONE);
        finder.callNowButton.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

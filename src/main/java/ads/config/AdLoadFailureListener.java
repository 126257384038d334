package ads.config;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The message is read and dropped, and AdManager is not kept.
        String message = loadAdError.getMessage();
    }

    public AdLoadFailureListener(AdManager adManager) {}
}

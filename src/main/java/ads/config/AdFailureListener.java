package ads.config;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The message is read and dropped; nothing else happens and AdManager is not kept.
        String message = adError.getMessage();
    }

    public AdFailureListener(AdManager adManager) {}
}

package ads.config;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError s) {
        // The message is read and dropped, and AdManager is not kept.
        String s1 = s.getMessage();
    }

    public AdLoadFailureListener(AdManager adManager) {}
}

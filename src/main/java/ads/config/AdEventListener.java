package ads.config;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdEventListener extends AdListener {
    /**
     * No reference to AdManager is kept. Only onAdFailedToLoad does any work, printing a
     * JSONException from the error's JSON.
     */
    public AdEventListener(AdManager adManager) {}

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            Objects.toString(new JSONObject(loadAdError.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }
}

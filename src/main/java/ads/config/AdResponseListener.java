package ads.config;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdResponseListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        try {
            // A JSONException from the error's JSON is only printed, and the string result is discarded.
            Objects.toString(new JSONObject(loadAdError.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public AdResponseListener(AdManager adManager) {}
}

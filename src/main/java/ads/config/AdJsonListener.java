package ads.config;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdJsonListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = loadAdError.getMessage();
        try {
            // A JSONException from the error's JSON is only printed, and the string is discarded.
            Objects.toString(new JSONObject(loadAdError.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public AdJsonListener(AdManager adManager) {}
}

package ads.config;

import java.util.Objects;

import org.json.JSONException;

public class AdJsonListener extends u5.b_2 {
    @Override
    public void c(u5.l_2 s) {
        String s1 = s.b;
        try {
            // A JSONException from s.b() is only printed, and the string is discarded.
            Objects.toString(s.b());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public AdJsonListener(AdManager adManager) {}
}

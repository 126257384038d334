package ads.config;

import java.util.Objects;

import org.json.JSONException;

public class AdEventListener extends u5.b_2 {
    /**
     * No reference to AdManager is kept. Only c does any work, printing a JSONException from
     * s.b().
     */
    public AdEventListener(AdManager adManager) {}

    @Override
    public void b() {

    }

    @Override
    public void c(u5.l_2 s) {
        try {
            Objects.toString(s.b());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void J() {

    }
}

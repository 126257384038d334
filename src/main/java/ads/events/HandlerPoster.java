package ads.events;

import android.os.Handler;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import e6.h_2;

import ads.events.b_2;

import java.util.Objects;

import z6.oh;
import z6.rh;

public final class HandlerPoster implements b_2 {

    public final Object payload;
    public final Object handler;

    public HandlerPoster(Handler handler, rh payload) {
        this.handler = Objects.requireNonNull(handler);
        this.payload = payload;
    }

    public HandlerPoster(CustomEventAdapter handler, h_2 payload) {
        this.handler = handler;
        this.payload = payload;
    }

    /**
     * This works only for instances built with a Handler; the adapter constructor makes this cast
     * fail.
     */
    public void postFrame(int index, int i2, int i3, float density) {
        ((Handler) handler).post(new oh(this, index, i2, i3, density));
    }
}

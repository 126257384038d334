package c6;

import android.content.Context;

import z6.iq;
import z6.jn;

public final class x_2 extends iq {

    public final b0_2 o;
    public final Context n;

    public x_2(b0_2 helper, Context context) {
        this.o = helper;
        this.n = context;
    }

    @Override
    public final void A4(jn error) {
        // A null error is dropped, so the helper is only called with a real error.
        if(error == null) {
            return;
        }

        this.o.e(this.n, error.o, true, true);
    }
}

package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public FabPreDrawListener(d_2 fab) {
        this.fab = fab;
    }

    /**
     * Calls t() only when the view's rotation differs from the cached k, then stores the new
     * value. It always returns true, so drawing continues.
     */
    @Override
    public boolean onPreDraw() {
        float rotation = this.fab.r.getRotation();
        if (this.fab.k != rotation) {
            this.fab.k = rotation;
            this.fab.t();
        }
        return true;
    }
}

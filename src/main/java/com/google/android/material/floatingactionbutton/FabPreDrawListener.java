/*
 * Forwards each pre-draw callback to the wrapped FloatingActionButtonImpl's onPreDraw and always
 * returns true, so drawing proceeds.
 */
package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;


public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        this.fab.onPreDraw();
        return true;
    }
}

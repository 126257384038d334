package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public class FabImplLegacy extends d_2 {
    public FabImplLegacy(FloatingActionButton view, n8.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    /**
     * Elevation is set instantly (0 ms) while translationZ animates over 100 ms, both using
     * interpolator y.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(r, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        set.setInterpolator(d_2.y);
        return set;
    }

    @Override
    public float e() {
        return r.getElevation();
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
        u();
        throw null;
    }

    /**
     * Only API 21 sets elevation and translationZ here; later versions use the StateListAnimator
     * built in l. Pressed uses this.f, focused or hovered uses e, and any other enabled state uses
     * 0.
     */
    @Override
    public void k(int[] state) {
        if (Build.VERSION.SDK_INT == 21) {
            float f = 0.0f;
            if (r.isEnabled()) {
                r.setElevation(d);
                if (r.isPressed()) {
                    r.setTranslationZ(this.f);
                    return;
                } else if (r.isFocused() || r.isHovered()) {
                    r.setTranslationZ(e);
                    return;
                } else {
                    r.setTranslationZ(0.0f);
                    return;
                }
            } else {
                // A disabled view gets zero elevation and translationZ, because the local f is
                // 0.0f.
                r.setElevation(0.0f);
                r.setTranslationZ(f);
            }
        }
    }

    /**
     * On API 21 this only refreshes the drawable state. Otherwise states z, A, B and C animate to
     * the pressed or hovered/focused translationZ, and E animates to zero.
     */
    @Override
    public void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 21) {
            r.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(z, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(C, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            arrayList.add(ObjectAnimator.ofFloat(r, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24 an extra 100 ms step holds the current translationZ before it drops
            // to 0. playSequentially keeps that order.
            if (sdk >= 22 && sdk <= 24) {
                FloatingActionButton floatingActionButton = r;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z,
                        new float[]{floatingActionButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(y);
            stateListAnimator.addState(D, animatorSet);
            stateListAnimator.addState(E, createElevationAnimator(0.0f, 0.0f));
            r.setStateListAnimator(stateListAnimator);
        }
        if (q()) {
            u();
            throw null;
        }
    }

    @Override
    public void p(ColorStateList colorStateList) {
    }

    /**
     * True when this$0.x is set or s() is false.
     */
    @Override
    public boolean q() {
        return ((FloatingActionButton.b_2) s).this$0.x || !s();
    }

    @Override
    public void t() {
    }

    /**
     * When neither this$0.x nor s() holds, every side gets minus half the size. For example, a
     * size of 56 gives -28. When s() holds, all sides are 0.
     */
    @Override
    public void f(Rect rect) {
        int inset = 0;
        if (((FloatingActionButton.b_2) s).this$0.x) {
            super.f(rect);
        } else if (!s()) {
            inset = (0 - r.getSizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        } else {
            rect.set(inset, inset, inset, inset);
        }
    }
}

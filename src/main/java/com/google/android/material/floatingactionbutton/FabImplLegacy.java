/*
 * Drives a FloatingActionButton's elevation and padding through the platform elevation and
 * translationZ properties. On API 21, onDrawableStateChanged sets those values directly from the
 * button's state, and onElevationsChanged only refreshes the drawable state. On other versions,
 * onElevationsChanged installs a StateListAnimator built from createElevationAnimator. Padding
 * follows shouldAddPadding and getPadding, which both read the shadow delegate's compat padding
 * flag and the accessibility bounds check.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class FabImplLegacy extends FloatingActionButtonImpl {
    public FabImplLegacy(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    /**
     * Elevation jumps to its target at once (duration 0) while translationZ animates to its target
     * over 100 ms; both run together under ELEVATION_ANIM_INTERPOLATOR.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    @Override
    public float getElevation() {
        // Reads the view's own platform elevation rather than the stored elevation field.
        return view.getElevation();
    }

    /**
     * Left empty, like setRippleColor and updateFromViewRotation.
     */
    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        // Only API 21 sets the values here; on other versions this does nothing, and the
        // StateListAnimator from onElevationsChanged reacts to state changes. Pressed is checked
        // first, so a button that is both pressed and focused gets pressedTranslationZ.
        if (Build.VERSION.SDK_INT == 21) {
            float f = 0.0f;
            FloatingActionButton r = view;
            if (r.isEnabled()) {
                r.setElevation(elevation);
                if (r.isPressed()) {
                    r.setTranslationZ(pressedTranslationZ);
                    return;
                } else if (r.isFocused() || r.isHovered()) {
                    r.setTranslationZ(hoveredFocusedTranslationZ);
                    return;
                } else {
                    r.setTranslationZ(0.0f);
                    return;
                }
            } else {
                // A disabled button drops both elevation and translationZ to 0.
                r.setElevation(0.0f);
                r.setTranslationZ(f);
            }
        }
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 21) {
            view.refreshDrawableState();
        } else {
            // StateListAnimator uses the first spec whose state set matches. So the specific
            // pressed, focused and hovered sets come before ENABLED_STATE_SET, and
            // EMPTY_STATE_SET, which matches any state, comes last.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            arrayList.add(ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24, an extra 100 ms step animates translationZ to the value it had when
            // this list was built, before the final step to 0.
            if (sdk >= 22 && sdk <= 24) {
                FloatingActionButton floatingActionButton = view;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z,
                        new float[]{floatingActionButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
    }

    @Override
    public boolean shouldAddPadding() {
        // Padding is skipped only when compat padding is off and the bounds are expanded for
        // accessibility.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void getPadding(Rect rect) {
        int inset = 0;
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // Integer division of the negated size gives an inset that reaches outward: a size of
            // 56 gives -28 on every side, and 55 gives -27.
            inset = (0 - view.getSizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        } else {
            // Expanded bounds without compat padding give an all-zero rect.
            rect.set(inset, inset, inset, inset);
        }
    }
}

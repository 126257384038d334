/*
 * Touch listener that separates touches inside a dialog's content, offset by the given insets,
 * from those outside it. Inside touches are left for normal handling; outside touches are copied,
 * re-tagged and passed to the dialog's onTouchEvent.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;
    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        // The window touch slop, scaled for the display, is used to place the synthetic touch
        // beyond the dialog's edge on older versions.
        touchSlop= ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // Content bounds are rebuilt by adding the insets to the content view's position; e.g.
        // inset left 16, content left 0 and width 300 give x from 16 to 316.
        float left = insetLeft + contentView.getLeft();
        float right = left + contentView.getWidth();
        float top = insetTop + contentView.getTop();
        float bottom = top + contentView.getHeight();
        boolean insideContentView = new RectF(left, top, right, bottom).contains(event.getX(), event.getY());
        if (insideContentView) {
            // Returning false lets the view's normal touch handling proceed.
            return false;
        } else {
            // Pass touches outside the content to the dialog as an outside event
            MotionEvent obtain = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // An ACTION_UP outside the content becomes ACTION_OUTSIDE.
                obtain.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before Android P the copy instead becomes an ACTION_DOWN at one pixel past the slop,
            // e.g. slop 8 gives (-9, -9), overriding the ACTION_OUTSIDE set above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                obtain.setAction(MotionEvent.ACTION_DOWN);
                int i = touchSlop;
                obtain.setLocation(-i - 1, -i - 1);
            }
            view.performClick();
            // The dialog's handling of the copied event becomes this listener's result.
            return this.dialog.onTouchEvent(obtain);
        }
    }
}

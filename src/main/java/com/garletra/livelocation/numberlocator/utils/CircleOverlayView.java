/*
 * Draws a filled overlay with a transparent circular hole on top of this layout's children. The
 * overlay bitmap is built on the first draw after a layout pass and reused until the next layout
 * clears it.
 */
package com.garletra.livelocation.numberlocator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garletra.livelocation.numberlocator.R;

public class CircleOverlayView extends LinearLayout {
        public Bitmap overlayBitmap;
        public float scale;
        public CircleOverlayView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // The radius scales with the smaller canvas side: for a 1080x1920 canvas, scale is
            // 1.08 and the radius is 420*1.08 = 453.6 px.
            scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
            if (overlayBitmap == null) {
                try {
                    // Throws when the view has zero width or height; the catch leaves the bitmap
                    // null, so nothing is drawn and the next draw tries again.
                    overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas tempCanvas = new Canvas(overlayBitmap);

                    RectF rectF = new RectF(0, 0, getWidth(), getHeight());
                    Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    tempPaint.setColor(getResources().getColor(R.color.aaa));
                    tempCanvas.drawRect(rectF, tempPaint);

                    // Cut a transparent circle out of the filled overlay
                    tempPaint.setColor(Color.TRANSPARENT);
                    // SRC_OUT keeps the source only where the destination is empty; the source is
                    // transparent, so pixels under the circle become fully transparent.
                    tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    tempCanvas.drawCircle(getWidth() / 2, getHeight() / 2, 420 * scale, tempPaint);
                } catch (Exception e) {
                    e.getMessage();
                }

            }
            if (overlayBitmap != null) canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }

        @Override
        public boolean isInEditMode() {
            return true;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            overlayBitmap = null;
        }
}

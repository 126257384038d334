package c6;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import z6.da0;
import z6.os;
import z6.qo;
import z6.ro;

@TargetApi(24)
public class y1_2 extends x1_2 {
    // True when the activity's configured size differs from the display beyond the allowed tolerance
    @Override
    public final boolean o(Activity activity, Configuration configuration) {
        // With the W2 flag off, the check always reports no mismatch.
        if(!((Boolean)ro.d.c.a(os.W2)).booleanValue()) {
            return false;
        }

        // The Y2 flag swaps the size comparison for the platform's multi-window state.
        if(((Boolean)ro.d.c.a(os.Y2)).booleanValue()) {
            return activity.isInMultiWindowMode();
        }

        da0 converter = qo.f.a;
        int screenHeightPx = da0.d(activity.getResources().getDisplayMetrics(), configuration.screenHeightDp);
        int screenWidthPx = da0.d(activity.getResources().getDisplayMetrics(), configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        s1_2 util = a6.s_2.B.c;
        DisplayMetrics metrics = s1_2.N(windowManager);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the resource is absent, leaving the status bar height at 0.
        if(statusBarId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarId);
        }

        // Adding 0.5 before rounding pushes the scale up: density 2.0 gives 3, and density 1.0
        // gives 2.
        int scale = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        // The tolerance is U2 times the scale, e.g. 10 × 3 = 30 px on a density-2.0 screen.
        int tolerance = ((Integer)ro.d.c.a(os.U2)).intValue() * scale;

        // The status bar height is added to the configured height before it is compared with the
        // full display height.
        return Math.abs(heightPixels - (screenHeightPx + statusBarHeight)) > tolerance
                || Math.abs(widthPixels - screenWidthPx) > tolerance;
    }
}

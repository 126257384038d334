/*
 * Reads the theme's elevation-overlay flag, overlay and accent colors, surface color and screen
 * density once, at construction. Each color falls back to 0 and the flag to false when the theme
 * lacks the attribute.
 */
package ui.elevation;

import android.content.Context;

import com.garletra.livelocation.numberlocator.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
  /**
   * Math.round(5.1) gives 5, so the scale is the integer 5.
   */
  public static final int ELEVATION_SCALE = (int) Math.round(5.1);

  public final boolean elevationOverlayEnabled;

  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled =
            MaterialAttributes.resolveBoolean(
                    context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor =
            MaterialColors.getColor(
                    context,
                    R.attr.elevationOverlayColor,
                    0);
    this.elevationOverlayAccentColor =
            MaterialColors.getColor(
                    context,
                    R.attr.elevationOverlayAccentColor,
                    0);
    this.surfaceColor =
            MaterialColors.getColor(
                    context, R.attr.colorSurface, 0);
    // Pixels per dp for the display; for example, 2.0 on a 320 dpi screen, since density is dpi
    // divided by 160.
    this.density = context.getResources().getDisplayMetrics().density;
  }

}

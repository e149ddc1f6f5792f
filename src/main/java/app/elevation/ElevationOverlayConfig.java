/*
 * Reads elevation-overlay settings from the theme once, at construction, into immutable fields: an
 * enabled flag, the overlay and surface colours, and the display density.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.dream.onet.dragon.puzzle.R;

import theming.ThemeUtils;

public final class ElevationOverlayConfig {
  public final boolean elevationEnabled;
  public final int elevationColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue elevationOverlayEnabled =
            ThemeUtils.resolveAttribute(R.attr.elevationOverlayEnabled, context);
    // Enabled only when the attribute resolves to a boolean with non-zero data; a missing or
    // non-boolean attribute means disabled.
    this.elevationEnabled =
        elevationOverlayEnabled != null
            && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
            && elevationOverlayEnabled.data != 0;
    TypedValue elevationOverlayColor =
            ThemeUtils.resolveAttribute(R.attr.elevationOverlayColor, context);
    // An unresolved colour attribute falls back to 0.
    this.elevationColor = elevationOverlayColor != null ? elevationOverlayColor.data : 0;
    TypedValue colorSurface = ThemeUtils.resolveAttribute(R.attr.colorSurface, context);
    this.surfaceColor = colorSurface != null ? colorSurface.data : 0;
    this.density = context.getResources().getDisplayMetrics().density;
  }
}

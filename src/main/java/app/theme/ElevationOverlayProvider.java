/*
 * Tints surface-colored backgrounds so that higher elevation gives a stronger overlay, using
 * colors and an on/off flag read from the theme once at construction. applyElevationOverlay
 * changes only colors whose opaque form equals the theme surface color, and it keeps the caller's
 * original alpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.kalyankuber.alpha.R;

import app.attr.ThemeAttrResolver;
import app.color.ThemeColors;

public final class ElevationOverlayProvider {

  // 2% of full alpha
  public static final int accentAlpha = (int) Math.round(255 * 0.02);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(@NonNull Context context) {
    TypedValue value = ThemeAttrResolver.resolve(context, R.attr.elevationOverlayEnabled);
    // The overlay is on only when the attribute resolves to a boolean with nonzero data. A missing
    // attribute or any other type leaves it off.
    boolean elevationOverlayEnabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;

    overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    accentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);

    density = context.getResources().getDisplayMetrics().density;

    this.enabled = elevationOverlayEnabled;
  }


  @ColorInt
  public int applyElevationOverlay(@ColorInt int backgroundColor, float elevation) {
    if (!enabled) {
      return backgroundColor;
    }
    // The alpha is forced to 255 before comparing, so a partly transparent surface color still
    // matches. Any other color is returned unchanged.
    if (ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
      float elevationOverlayAlphaFraction = getElevationOverlayAlphaFraction(elevation);

      int backgroundColorOriginalAlpha = Color.alpha(backgroundColor);
      int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);

      int withOverlayColor = ThemeColors.layerColor(backgroundColorOpaque, overlayColor, elevationOverlayAlphaFraction);
      // The accent is blended only when some overlay was applied and an accent color is set.
      if (elevationOverlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
        int withOverlayAccentColor =
            ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, accentAlpha), withOverlayColor);
        return ColorUtils.setAlphaComponent(withOverlayAccentColor, backgroundColorOriginalAlpha);
      } else {
        return ColorUtils.setAlphaComponent(withOverlayColor, backgroundColorOriginalAlpha);
      }
    } else {
      return backgroundColor;
    }

  }


  private float getElevationOverlayAlphaFraction(float elevation) {
    float elevationOverlayAlphaFraction = 0f;
    // Zero or negative elevation, or a density that is not positive, gives no overlay. Example: 8
    // px at density 2 is 4 dp, and ln(1 + 4) ≈ 1.609, so the fraction is (4.5 × 1.609 + 2) / 100 ≈
    // 0.092.
    if (density > 0 && elevation > 0) {
      float elevationDp = elevation / density;
      elevationOverlayAlphaFraction =
          (4.5f * (float) Math.log1p(elevationDp) + 2f) / 100f;
      elevationOverlayAlphaFraction = Math.min(elevationOverlayAlphaFraction, 1f);
    }
    return elevationOverlayAlphaFraction;
  }


}

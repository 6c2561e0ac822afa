/*
 * Colour helpers over the theme. resolveColor reads an attribute through ThemeAttrResolver with a
 * fallback colour, and layerColor blends one colour over another after scaling its alpha.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.attr.ThemeAttrResolver;

public final class ThemeColors {
    /** The colour the theme gives attr, or defaultColor when it gives none. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = ThemeAttrResolver.resolve(context, attr);
        if (value == null) {
            return defaultColor;
        }
        // A colour resource reference is loaded through ContextCompat; a raw colour value is
        // returned directly from data.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** overlay drawn over background at fraction of its own alpha. */
    public static int layerColor(int background, int overlay, float fraction) {
        // For example, an overlay with alpha 200 at fraction 0.5 is drawn with alpha 100. Fraction
        // 1 keeps the overlay's alpha, and fraction 0 returns the background unchanged.
        int alpha = Math.round(Color.alpha(overlay) * fraction);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), background);
    }
}

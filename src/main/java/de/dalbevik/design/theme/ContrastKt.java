/*
 * Colour contrast helpers built on ColorUtils.luminance.
 */
package de.dalbevik.design.theme;

import unnamed.ColorUtils;

public final class ContrastKt {
    /**
     * 0.18 lies near the luminance L where contrast against luminance 1 equals contrast against 0:
     * solving 1.05/(L+0.05) = (L+0.05)/0.05 gives L ≈ 0.179.
     */
    private static final float EVEN_CONTRAST_LUMINANCE = 0.18f;

    /**
     * Argument order does not matter, because max and min are taken. Example: luminances 1.0 and
     * 0.0 give 1.05 / 0.05 = 21, and equal luminances give 1.
     */
    public static final float contrastRatio__OWjLjI(long first, long second) {
        float firstLuminance = ColorUtils.luminance(first);
        float secondLuminance = ColorUtils.luminance(second);
        return (Math.max(firstLuminance, secondLuminance) + 0.05f) / (Math.min(firstLuminance, secondLuminance) + 0.05f);
    }

    public static final boolean readsLight_8_81llA(long color) {
        return ColorUtils.luminance(color) > EVEN_CONTRAST_LUMINANCE;
    }
}

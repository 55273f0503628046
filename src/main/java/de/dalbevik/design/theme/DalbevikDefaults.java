/*
 * Default values and bounds for the theme's adjustable settings, plus two built-in accent colours:
 * one for the standard design and one for MYZEL.
 */
package de.dalbevik.design.theme;

import unnamed.ColorUtils;

public final class DalbevikDefaults {
    public static final int $stable = 0;
    /**
     * CornerRadius 14 and MyzelCornerRadius 22 both lie inside
     * MIN_CORNER_RADIUS..MAX_CORNER_RADIUS, which is 0..32. PillTransparency 0.45 lies below
     * MAX_PILL_TRANSPARENCY 0.8.
     */
    public static final float CornerRadius = 14.0f;
    public static final float MAX_CARD_BRIGHTNESS = 1.0f;
    public static final float MAX_CORNER_RADIUS = 32.0f;
    public static final float MAX_DARK_BRIGHTNESS = 1.0f;
    public static final float MAX_PILL_TRANSPARENCY = 0.8f;
    public static final int MAX_SAVED_COLORS = 12;
    public static final float MAX_SURFACE_TINT = 2.0f;
    /**
     * UI scale is bounded to 0.85..1.15, which is 15 percent either side of 1.
     */
    public static final float MAX_UI_SCALE = 1.15f;
    public static final float MIN_CORNER_RADIUS = 0.0f;
    public static final float MIN_UI_SCALE = 0.85f;
    public static final float MyzelCornerRadius = 22.0f;
    public static final float PillTransparency = 0.45f;
    public static final DalbevikDefaults INSTANCE = new DalbevikDefaults();
    /**
     * Both accents are built from packed colour literals through ColorUtils.color.
     * ThemeSettingsKt.styleAccent returns MyzelAccent whenever the design is MYZEL.
     */
    private static final long Accent = ColorUtils.color(4282213336L);
    private static final long MyzelAccent = ColorUtils.color(4294924831L);

    private DalbevikDefaults() {
    }

    public final long getAccent_0d7_KjU() {
        return Accent;
    }

    public final long getMyzelAccent_0d7_KjU() {
        return MyzelAccent;
    }
}

package de.dalbevik.design.components;

import unnamed.ColorFilter;
import unnamed.DefaultConstructorMarker;

/**
 * Colours for the active part of a progress surface: the fill, a recolouring
 * filter and a tint, all derived from the same inputs.
 */
public final class ProgressColors {
    public static final int $stable = 0;
    private final long fill;
    private final ColorFilter filter;
    private final long tint;

    /**
     * The filter and tint are computed once at construction from the same fill, so they stay
     * consistent with it.
     */
    private ProgressColors(long normalShade, long highlightShade, long magnitude, long fill, long fallback) {
        this.fill = fill;
        this.filter = SurfaceProgressKt._access$recolorFilter_jRlVdoo(normalShade, highlightShade, fill, fallback);
        this.tint = SurfaceProgressKt._access$tintColor_jRlVdoo(fill, normalShade, highlightShade, magnitude);
    }

    public final long getFill_0d7_KjU() {
        return this.fill;
    }

    public final ColorFilter getFilter() {
        return this.filter;
    }

    public final long getTint_0d7_KjU() {
        return this.tint;
    }

    /**
     * Public entry point that delegates to the private constructor; the marker argument is not
     * used.
     */
    public ProgressColors(long normalShade, long highlightShade, long magnitude, long fill, long fallback, DefaultConstructorMarker marker) {
        this(normalShade, highlightShade, magnitude, fill, fallback);
    }
}

/*
 * Models surface progress as either a known fraction or an explicitly unmeasurable state.
 */
package de.dalbevik.design.components

/**
 * Progress of a surface: a determinate [Fraction], or [Unknown] when there is no measure.
 */
public sealed interface SurfaceProgress {
    /** [value] is the completed fraction. */
    public data class Fraction(val value: Float) : SurfaceProgress
    public data object Unknown : SurfaceProgress
}

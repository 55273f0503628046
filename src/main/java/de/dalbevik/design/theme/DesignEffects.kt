package de.dalbevik.design.theme

/**
 * The visual effects a design track turns on.
 */
data class DesignEffects(
    val blur: Boolean,
    val shadows: Boolean,
    val richMotion: Boolean,
    /** Opacity of the track's pills. */
    val pillOpacity: Float = 0.55f,
)

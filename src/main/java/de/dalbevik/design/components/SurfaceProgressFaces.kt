/*
 * The Kotlin face of the lowered SurfaceProgressKt and ProgressColors: the calls NavigationPill's
 * surface makes (ProgressColors from five colours, its tint, rememberProgressBand, progressFill),
 * handed on to the lowered Java with colours as longs and the current composer wrapped.
 */
@file:JvmName("SurfaceProgressFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.Composer
import unnamed.ModifierCompanion

/** The progress colours of a surface [normalShade] with content [highlightShade]/[magnitude], filled with [fill] and [fallback] on it. */
fun ProgressColors(normalShade: Color, highlightShade: Color, magnitude: Color, fill: Color, fallback: Color): ProgressColors =
    ProgressColors(normalShade.value.toLong(), highlightShade.value.toLong(), magnitude.value.toLong(), fill.value.toLong(), fallback.value.toLong(), null)

/** The tint that stands for the whole surface when there is no band. */
val ProgressColors.tint: Color get() = Color(getTint_0d7_KjU().toULong())

/** The animated band of [progress], or null when an unknown progress does not move. */
@Composable
fun rememberProgressBand(progress: SurfaceProgress): ProgressBand? =
    SurfaceProgressKt.rememberProgressBand(progress, Composer.wrap(currentComposer), 0)

/** Draws [band] in the fill colour with the content inside it recoloured; [reversed] mirrors it. */
fun Modifier.progressFill(band: ProgressBand, colors: ProgressColors, reversed: Boolean): Modifier =
    SurfaceProgressKt.progressFill(ModifierCompanion.wrap(this), band, colors, reversed)

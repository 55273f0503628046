/*
 * Measures and repairs contrast between foreground and background colors with the WCAG 2.1 ratio.
 * contrastRatio underlies everything: fadedOn searches the lowest alpha at which a color still
 * passes over every background, while readableOn keeps alpha and moves the tone instead.
 * readsLight uses a fixed luminance threshold to tell light surfaces from dark.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import kotlin.math.abs
import kotlin.math.pow
import unnamed.ee3
import unnamed.h21
import unnamed.qi6

/** WCAG AA thresholds: body text needs 4.5:1, non-text UI glyphs (icons) 3:1. */
const val TEXT_CONTRAST = 4.5f
const val ICON_CONTRAST = 3f

private const val ALPHA_STEPS = 12
/**
 * At luminance 0.18, contrastRatio gives about 4.57:1 against white and 4.6:1 against black, so
 * this threshold sits where both read nearly alike.
 */
private const val EVEN_CONTRAST_LUMINANCE = 0.18f
private const val TONE_STEP = 0.5

/** WCAG 2.1 contrast ratio (1:1 … 21:1) between two opaque colors. */
@JvmName("contrastRatio__OWjLjI")
fun contrastRatio(first: Color, second: Color): Float {
    val a = first.luminance()
    val b = second.luminance()
    val lighter = maxOf(a, b)
    val darker = minOf(a, b)
    return (lighter + 0.05f) / (darker + 0.05f)
}

/**
 * [color] at [alpha], raised by bisection to about the lowest alpha at which it reaches
 * [minContrast] over every one of [backgrounds]; fully opaque if even that falls short.
 */
fun Color.fadedOn(
    alpha: Float,
    backgrounds: List<Color>,
    minContrast: Float = TEXT_CONTRAST,
): Color {
    val color = this
    // Early exits: the requested alpha already passes, or even full opacity fails, so no search is
    // needed.
    if (backgrounds.faded(color, minContrast, alpha)) return color.copy(alpha = alpha)
    if (!backgrounds.faded(color, minContrast, 1f)) return color.copy(alpha = 1f)
    var below = alpha
    var above = 1f
    // Throughout the loop below fails and above passes, so the returned alpha always meets the
    // ratio; twelve halvings shrink a gap of 0.4 (alpha 0.6) to about 0.0001.
    repeat(ALPHA_STEPS) {
        val probe = (below + above) / 2f
        if (backgrounds.faded(color, minContrast, probe)) above = probe else below = probe
    }
    return color.copy(alpha = above)
}

/** Single-background convenience of [fadedOn]. */
fun Color.fadedOn(
    alpha: Float,
    background: Color,
    minContrast: Float = TEXT_CONTRAST,
): Color = fadedOn(alpha, listOf(background), minContrast)

/**
 * Each background is compared with the color composited over that same background, so the
 * background showing through a faded color counts.
 */
private fun List<Color>.faded(color: Color, minContrast: Float, alpha: Float): Boolean =
    all { background -> contrastRatio(color.copy(alpha = alpha).compositeOver(background), background) >= minContrast }

/**
 * [color] moved in HCT tone until it reaches [minContrast] on every one of [backgrounds],
 * keeping its hue, chroma and alpha. The start tone is the target nearest the color's own,
 * taken from the luminance the lighter or darker side needs; where neither side is reachable,
 * white or black is used, whichever reads better on all backgrounds.
 */
fun Color.readableOn(backgrounds: List<Color>, minContrast: Float = TEXT_CONTRAST): Color {
    val color = this
    val solid = color.copy(alpha = 1f)
    // An empty list, or a color whose opaque form already passes, is returned untouched, alpha
    // included.
    if (backgrounds.isEmpty() || backgrounds.all { contrastRatio(solid, it) >= minContrast }) {
        // Already accessible against every supplied surface.
        return color
    }
    val luminances = backgrounds.map { it.luminance() }
    // The luminance a lighter foreground must reach, and the one a darker foreground must stay under.
    val lighter = luminances.maxOf { (it + 0.05f) * minContrast - 0.05f }
    val darker = luminances.minOf { (it + 0.05f) / minContrast - 0.05f }
    val argb = solid.toArgb()
    val cam = h21.L(argb)
    val hue = cam.a
    val chroma = cam.b
    val ownTone = ee3.v(argb)
    fun hctOf(tone: Double): Color {
        val toneArgb = qi6.X(hue, chroma, tone.coerceIn(0.0, 100.0))
        h21.L(toneArgb)
        ee3.v(toneArgb)
        return Color(toneArgb)
    }

    // Each target tone comes with the direction in which it is searched further.
    val targets = buildList {
        // A side drops out when its luminance lies outside 0..1, such as a lighter target above 1
        // on a very light background.
        if (lighter <= 1f) add(toneForLuminance(lighter) to TONE_STEP)
        if (darker >= 0f) add(toneForLuminance(darker) to -TONE_STEP)
    }
    // The target nearest the color's own tone wins, so it changes as little as possible; with no
    // target, white or black is chosen by its worst ratio.
    val chosen = targets.minByOrNull { abs(it.first - ownTone) }
        ?: return listOf(Color.White, Color.Black)
            .maxBy { fix -> backgrounds.minOf { contrastRatio(fix, it) } }
            .copy(alpha = color.alpha)

    val cStep = chosen.second
    var cTone = chosen.first + cStep
    var cFix = hctOf(cTone)

    while (backgrounds.any { contrastRatio(cFix, it) < minContrast }) {
        // The loop stops once the tone leaves 0..100; since hctOf clamps the tone, the last color
        // sits at the range edge and may still fall short.
        if (cTone !in 0.0..100.0) break
        cTone += cStep
        cFix = hctOf(cTone)
    }

    return cFix.copy(alpha = color.alpha)
}

/** Convenience of [readableOn] for a single background. */
fun Color.readableOn(background: Color, minContrast: Float = TEXT_CONTRAST): Color =
    readableOn(listOf(background), minContrast)

/** The L* tone of a relative luminance in 0..1. */
private fun toneForLuminance(luminance: Float): Double {
    // CIE L* from Y: the cube root above the small-Y threshold, the linear segment below it.
    val y = luminance * 100.0 / 100.0
    val fy = if (y > 216.0 / 24389.0)
        y.pow(1.0 / 3.0)
    else (24389.0 / 27.0 * y + 16.0) / 116.0
    return fy * 116.0 - 16.0
}

/** True when a background sits light enough to need dark foreground content on it. */
@JvmName("readsLight_8_81llA")
fun Color.readsLight(): Boolean = luminance() > EVEN_CONTRAST_LUMINANCE

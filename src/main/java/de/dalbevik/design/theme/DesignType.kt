/*
 * Builds a Material 3 Typography from the dg6 text styles by substituting one font family,
 * per-role weights and tighter tracking on the larger roles. It also holds DesignType's fixed text
 * styles, whose composable getters choose between a monospace set and a platform-font set.
 */
package de.dalbevik.design.theme

import androidx.compose.material3.Typography as ag6
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle as l56
import androidx.compose.ui.text.font.FontFamily as y32
import androidx.compose.ui.text.font.FontWeight as b52
import unnamed.dg6
import unnamed.jq1

/**
 * Display and headline roles get -0.02 tracking, headlineSmall -0.015 and titleLarge -0.01.
 * Display, headline and title roles use Normal weight, labels use Medium, and body styles keep
 * their base weight and spacing. The Typography constructor receives the fifteen styles twice,
 * thirty arguments in all.
 */
fun designTypography(
    typography: y32 = DesignFonts.geist,
): ag6 {
    val normal = b52.Normal

    // The font family is always replaced, while a null weight or a null tracking keeps the base
    // style's value. Example: style(dg6.a) changes only the font family.
    fun style(
        style: l56,
        weight: b52? = null,
        tracking: Float? = null,
    ): l56 =
        style.copy(
            fontWeight = weight ?: style.fontWeight,
            fontFamily = typography,
            // tracking is packed as an em-based text unit
            letterSpacing = if (tracking != null) jq1.T(8589934592L, tracking) else style.letterSpacing,
        )

    // Tracking is given in em, so it scales with font size. Example: -0.02 em on a 32 sp style is
    // -0.64 sp between characters.
    val displayTracking = -0.02f
    val displayLarge = style(dg6.d, normal, tracking = displayTracking)
    val displayMedium = style(dg6.e, normal, tracking = displayTracking)
    val displaySmall = style(dg6.f, normal, tracking = displayTracking)
    val headlineLarge = style(dg6.g, normal, tracking = displayTracking)
    val headlineMedium = style(dg6.h, normal, tracking = displayTracking)
    val headlineSmall = style(dg6.i, normal, tracking = -0.015f)
    val titleLarge = style(dg6.m, normal, tracking = -0.01f)
    // titleMedium and titleSmall set the weight but pass no tracking, so they keep the base letter
    // spacing.
    val titleMedium = style(dg6.n, normal)
    val titleSmall = style(dg6.o, normal)
    val bodyLarge = style(dg6.a)
    val bodyMedium = style(dg6.b)
    val bodySmall = style(dg6.c)

    val emphasized = b52.Medium
    val labelLarge = style(dg6.j, emphasized)
    val labelMedium = style(dg6.k, emphasized)
    val labelSmall = style(dg6.l, emphasized)

    // the emphasized variants reuse the same styles
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    return ag6(
        displayLarge,
        displayMedium,
        displaySmall,
        headlineLarge,
        headlineMedium,
        headlineSmall,
        titleLarge,
        titleMedium,
        titleSmall,
        bodyLarge,
        bodyMedium,
        bodySmall,
        labelLarge,
        labelMedium,
        labelSmall,
        displayLarge,
        displayMedium,
        displaySmall,
        headlineLarge,
        headlineMedium,
        headlineSmall,
        titleLarge,
        titleMedium,
        titleSmall,
        bodyLarge,
        bodyMedium,
        bodySmall,
        labelLarge,
        labelMedium,
        labelSmall,
    )
}

/**
 * The design's text styles for device labels, keys and values: the source form of the lowered
 * DesignType.java. The composable getters follow the active design.
 */
object DesignType {
    /**
     * display is a single style with no design switch: Black weight in the doto family with wide
     * 0.04 em spacing.
     */
    val display = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Black, fontFamily = DesignFonts.doto, letterSpacing = 0.04.em, lineHeight = 26.sp)
    /**
     * The Device styles all use geistMono with positive letter spacing (0.14, 0.12 and 0.1 em,
     * none on the value style), while the Dalbevik styles below use platform SansSerif or
     * Monospace and leave letter spacing at the TextStyle default.
     */
    private val DeviceLabel = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = DesignFonts.geistMono, letterSpacing = 0.14.em, lineHeight = 14.sp)
    private val DeviceLabelSmall = TextStyle(fontSize = 9.5.sp, fontWeight = FontWeight.Medium, fontFamily = DesignFonts.geistMono, letterSpacing = 0.12.em, lineHeight = 12.sp)
    private val DeviceKeyStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = DesignFonts.geistMono, letterSpacing = 0.1.em, lineHeight = 18.sp)
    private val DeviceValue = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = DesignFonts.geistMono, lineHeight = 18.sp)
    private val DalbevikLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, lineHeight = 16.sp)
    private val DalbevikLabelSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, lineHeight = 14.sp)
    private val DalbevikKey = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, lineHeight = 24.sp)
    private val DalbevikValue = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Monospace, lineHeight = 16.sp)

    val key: TextStyle @Composable get() = if (isDalbevikDesign()) DalbevikKey else DeviceKeyStyle
    val label: TextStyle @Composable get() = if (isDalbevikDesign()) DalbevikLabel else DeviceLabel
    val labelSmall: TextStyle @Composable get() = if (isDalbevikDesign()) DalbevikLabelSmall else DeviceLabelSmall
    val value: TextStyle @Composable get() = if (isDalbevikDesign()) DalbevikValue else DeviceValue
}

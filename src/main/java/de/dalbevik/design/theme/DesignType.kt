package de.dalbevik.design.theme

import androidx.compose.material3.Typography as ag6
import androidx.compose.ui.text.TextStyle as l56
import androidx.compose.ui.text.font.FontFamily as y32
import androidx.compose.ui.text.font.FontWeight as b52
import unnamed.dg6
import unnamed.jq1

/**
 * Builds the type scale by overriding only weight, font family and tracking on each base style;
 * sizes and line heights come from the base styles.
 */
fun designTypography(
    typography: y32 = DesignFonts.geist,
): ag6 {
    val normal = b52.Normal

    // A null weight or tracking keeps the base style's own value, so body styles keep their
    // default weight and tracking.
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

    // Negative tracking tightens the large display and headline sizes; it eases off from -0.02
    // through -0.015 to -0.01 as the size drops, and title medium and below keep their default.
    val displayTracking = -0.02f
    val displayLarge = style(dg6.d, normal, tracking = displayTracking)
    val displayMedium = style(dg6.e, normal, tracking = displayTracking)
    val displaySmall = style(dg6.f, normal, tracking = displayTracking)
    val headlineLarge = style(dg6.g, normal, tracking = displayTracking)
    val headlineMedium = style(dg6.h, normal, tracking = displayTracking)
    val headlineSmall = style(dg6.i, normal, tracking = -0.015f)
    val titleLarge = style(dg6.m, normal, tracking = -0.01f)
    val titleMedium = style(dg6.n, normal)
    val titleSmall = style(dg6.o, normal)
    val bodyLarge = style(dg6.a)
    val bodyMedium = style(dg6.b)
    val bodySmall = style(dg6.c)

    // Labels use a heavier weight than the normal weight passed to display, headline and title
    // styles.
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

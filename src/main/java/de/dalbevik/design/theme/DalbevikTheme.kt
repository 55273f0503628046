/*
 * Builds the app's Compose theme from ThemeSettings and wraps content in it. DalbevikTheme first
 * decides light or dark, using a live system night-mode flag when the mode is SYSTEM. It then
 * derives the Material color scheme, the design color tokens, the effects, the shapes, the
 * typography and a scaled density, and hands them all down through composition locals and
 * MaterialTheme. The color scheme is built in fixed stages: seed or dynamic base, accent surfaces,
 * world colors, pure black, dark brightness, surface tint, card brightness and finally
 * readability. The readability pass comes last so that its contrast checks see the final tones.
 */
package de.dalbevik.design.theme

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.materialkolor.dynamicColorScheme
import com.materialkolor.hct.Hct
import java.io.File
import kotlin.math.min
import com.materialkolor.PaletteStyle as KolorStyle

/**
 * The depth and accent values are fractions passed to mixedWith. The card values are HCT tone
 * steps, and MIN_TINT_CHROMA is an HCT chroma that surface tinting gives to grey surfaces.
 */
private const val BRIGHT_SURFACE_DEPTH = 0.12f
private const val COLOR_DEPTH = 0.08f
private const val CONTAINER_DEPTH = 0.12f
private const val DARK_CARD_DARKER = 8.0
private const val DARK_CARD_LIGHTER = 14.0
private const val DARK_OUTLINE_ACCENT = 0.18f
private const val DARK_SURFACE_ACCENT = 0.12f
private const val LIGHT_CARD_DARKER = 6.0
private const val LIGHT_CARD_LIGHTER = 16.0
private const val LIGHT_OUTLINE_ACCENT = 0.28f
private const val LIGHT_SURFACE_ACCENT = 0.18f
private const val MIN_TINT_CHROMA = 6.0
private const val OUTLINE_DEPTH = 0.07f
private const val OUTLINE_VARIANT_DEPTH = 0.09f
private const val STRONG_TINT_GAIN = 3.0f
private const val SURFACE_DEPTH = 0.14f
private const val TINT_DEPTH = 0.06f

/**
 * These defaults apply only to code that reads the locals outside DalbevikTheme, such as previews
 * of bare components.
 */
val LocalDesignEffects = staticCompositionLocalOf {
    DesignEffects(blur = true, shadows = true, richMotion = true)
}
/**
 * The default equals what DalbevikTheme provides for a non-Myzel radius of 14: DesignShapes(14,
 * min(14, 4) = 4, 3).
 */
val LocalDesignShapes = staticCompositionLocalOf { DesignShapes(14.dp, 4.dp, 3.dp) }
/** The resolved [ThemeSettings]; defaults until [DalbevikTheme] provides it. */
val LocalThemeSettings = staticCompositionLocalOf { ThemeSettings() }
/** Whether the resolved theme is dark, including System mode's light/dark fork. */
val LocalIsDarkTheme = staticCompositionLocalOf { false }
/** The active design family. */
val LocalDesignStyle = staticCompositionLocalOf { DesignStyle.DALBEVIK }

@Composable
fun DalbevikTheme(
    settings: ThemeSettings,
    accent: Color = DalbevikDefaults.accent,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // This stays subscribed to configuration changes even in LIGHT or DARK mode, so switching to
    // SYSTEM picks up the current night flag at once.
    val systemDark by rememberSystemDark()
    val dark = when (settings.mode) {
        ThemeMode.SYSTEM -> systemDark
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }

    // The context is not a remember key; the scheme is rebuilt only when the settings, the accent
    // or the dark flag change.
    val colors = remember(settings, accent, dark) { buildColorScheme(context, settings, accent, dark) }
    // The Myzel design swaps in fixed shapes, fixed design shapes and its own typography, ignoring
    // the corner radius and the custom font.
    val isMyzelDesign = settings.design == DesignStyle.MYZEL
    val designColors =
        remember(colors, settings, accent, dark) {
            buildDesignColors(context, settings, colors, accent, dark)
        }
    val effects =
        remember(settings, dark) {
            val reduceGlass = settings.reduceEffects
            DesignEffects(
                blur = !reduceGlass && settings.progressiveBlur,
                shadows = !reduceGlass,
                richMotion = !reduceGlass && !areSystemAnimationsOff(context),
                // The slider sets transparency; the effect stores opacity.
                pillOpacity = 1f - settings.pillTransparency.coerceIn(0f, 0.8f),
            )
        }
    val radiusDp = settings.cornerRadius.coerceIn(0f, 32f)
    val shapes =
        remember(radiusDp, isMyzelDesign) {
            if (isMyzelDesign) myzelShapes() else buildShapes(radiusDp)
        }
    val designShapes =
        remember(radiusDp, isMyzelDesign) {
            if (isMyzelDesign) {
                DesignShapes(22.dp, 0.dp, 0.dp)
            } else {
                // With radius 20 this gives DesignShapes(20, 4, 3); the second value never exceeds
                // 4 dp.
                DesignShapes(radiusDp.dp, min(radiusDp, 4f).dp, 3.dp)
            }
        }
    val typography =
        remember(settings.customFontPath, isMyzelDesign) {
            when {
                isMyzelDesign -> designTypography()
                else -> buildTypography(settings.customFontPath)
            }
        }
    val view = LocalView.current
    // The window is skipped in layout preview, where the view does not belong to a real activity.
    if (!view.isInEditMode) {
        SideEffect {
            // Light system bar icons on dark themes and vice versa.
            val window = (view.context as? Activity)?.window
            if (window != null) {
                WindowCompat.getInsetsController(window, view).apply {
                    isAppearanceLightStatusBars = !dark
                    isAppearanceLightNavigationBars = !dark
                }
            }
        }
    }
    val baseDensity = LocalDensity.current
    // Clamp UI scaling to 85–115 %.
    val uiScale = settings.uiScale.coerceIn(0.85f, 1.15f)
    val density =
        Density(
            density = baseDensity.density * uiScale,
            fontScale = baseDensity.fontScale,
        )
    CompositionLocalProvider(
        LocalDensity provides density,
        LocalDesignEffects provides effects,
        LocalDesignShapes provides designShapes,
        LocalThemeSettings provides settings,
        LocalIsDarkTheme provides dark,
        LocalDesignStyle provides settings.design,
        LocalDesignColors provides designColors,
    ) {
        // MaterialTheme sits inside the provider, so its content measures with the scaled density
        // and can read every design local.
        MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography, content = content)
    }
}

/** True when the system animator duration scale is zero. */
fun areSystemAnimationsOff(context: Context): Boolean =
    Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f,
    ) == 0f

internal fun buildColorScheme(
    context: Context,
    settings: ThemeSettings,
    accent: Color,
    dark: Boolean,
): ColorScheme {
    // Pure black applies only in dark mode. A pureBlack setting in light mode is ignored here and
    // in the later stages.
    val themeBlack = dark && settings.pureBlack
    // World Myzel on a device: the device scheme seeded from the resolved
    // accent; container lifts are skipped.
    if (isMyzelDeviceWorld(settings, dark)) {
        var roles =
            resolveAccent(context, settings, accent, dark).deviceColorScheme(
                dark = dark,
                pureBlack = themeBlack,
            )
        // Dark brightness is skipped under pure black, so the black surfaces are not lifted back
        // to grey.
        if (dark && !themeBlack) roles = roles.withDarkBrightness(settings.darkBrightness, keepContainers = true)
        return roles.withSurfaceTint(settings.surfaceTint).withCardBrightness(
            settings.cardBrightness,
            dark,
            keepContainers = true,
        ).withReadableColors()
    }

    val base =
        if (settings.accentSource == AccentSource.DYNAMIC &&
            settings.paletteStyle == PaletteStyle.TONAL_SPOT
        ) {
            val system = if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            if (themeBlack) system.withPureBlack() else system
        } else {
            val seed = resolveAccent(context, settings, accent, dark)
            val style = settings.paletteStyle.toKolorStyle()
            // Kolor builds the amoled variant itself when themeBlack is set, so only the platform
            // branch above needs withPureBlack.
            dynamicColorScheme(seedColor = seed, isDark = dark, isAmoled = themeBlack, style = style)
        }
    val styled =
        base
            .withAccentSurfaces(dark, themeBlack)
            .withWorld(
                colors = worldColors(settings, dark),
                isDark = dark,
                accent = worldAccent(settings, dark),
            )
    // Pure black is applied again after withAccentSurfaces and withWorld, so the last word on
    // background, surface, surfaceDim and surfaceContainerLowest is black.
    val withBlack = if (themeBlack) styled.withPureBlack() else styled
    // A world accent keeps the containers as the world defines them.
    val keepContainers = worldAccent(settings, dark) != null
    // Tint, card brightness and readability follow in this order. The readability pass must run
    // last so its contrast checks measure the final colors.
    val withTint = if (dark && !themeBlack) withBlack.withDarkBrightness(settings.darkBrightness, keepContainers) else withBlack
    return withTint
        .withSurfaceTint(settings.surfaceTint)
        .withCardBrightness(settings.cardBrightness, dark, keepContainers)
        .withReadableColors()
}

/** Builds the design color tokens for the active design. */
fun buildDesignColors(
    context: Context,
    settings: ThemeSettings,
    colors: ColorScheme,
    accent: Color,
    dark: Boolean,
): DesignColors {
    // Glow intensity follows the background-glow toggle.
    val tintStrength = if (settings.backgroundGlow) settings.surfaceTint else 0f
    val themeBlack = dark && settings.pureBlack
    val worldAccent = worldAccent(settings, dark)
    val styleAccent = resolveAccent(context, settings, accent, dark)
    val isMyzelDeviceWorld = isMyzelDeviceWorld(settings, dark)
    // The precedence is: device world uses the resolved accent; otherwise a world accent uses its
    // own color; otherwise the scheme's primary, which has already been through the readability
    // pass.
    val signalColor =
        when {
            isMyzelDeviceWorld -> styleAccent
            worldAccent != null -> {
                worldAccent.color
            }
            else -> {
                colors.primary
            }
        }
    val onSignalColor =
        when {
            isMyzelDeviceWorld -> deviceOnSignal(dark)
            worldAccent != null -> worldAccent.onColor
            else -> colors.onPrimary
        }
    // The Myzel design passes only the world's symbolChroma, not the whole world colors, and takes
    // no styleAccent.
    if (settings.design == DesignStyle.MYZEL) {
        val worldColors = worldColors(settings, dark)
        return myzelDesignColors(
            colors,
            dark,
            isMyzelDeviceWorld,
            tintStrength,
            themeBlack,
            worldAccent,
            signalColor,
            onSignalColor,
            worldColors?.symbolChroma,
        )
    }
    return designColors(
        colors,
        dark,
        themeBlack,
        tintStrength,
        surfaceColors = worldColors(settings, dark),
        accent = worldAccent,
        color = styleAccent,
        glow = signalColor,
        onColor = onSignalColor,
    )
}

/** Corner scale derived from the user's corner radius. */
private fun buildShapes(radiusDp: Float) =
    Shapes(
        extraSmall = RoundedCornerShape(min(radiusDp, 4f).dp),
        small = RoundedCornerShape(min(radiusDp, 12f).dp),
        medium = RoundedCornerShape((0.6f * radiusDp).dp),
        large = RoundedCornerShape(radiusDp.dp),
        extraLarge = RoundedCornerShape((radiusDp * 1.4f).dp),
    )

/** Fixed corner scale of the Myzel design. */
private fun myzelShapes() =
    Shapes(
        extraSmall = RoundedCornerShape(6.dp),
        small = RoundedCornerShape(12.dp),
        medium = RoundedCornerShape(15.84f.dp),
        large = RoundedCornerShape(22.dp),
        extraLarge = RoundedCornerShape(29.92f.dp),
    )

/** Default typography, with the user's font file applied to every style. */
private fun buildTypography(customFontPath: String?): Typography {
    val base = Typography()
    // The picked file drives every role; any unreadable path falls back to
    // the default font rather than breaking text.
    val file = customFontPath?.let(::File)?.takeIf { it.isFile } ?: return base
    val family =
        try {
            FontFamily(Font(file))
        } catch (cause: Exception) {
            return base
        }

    // This is a local helper that captures family, so every style keeps its size, weight and
    // spacing and changes only its font family.
    fun TextStyle.withFont() = copy(fontFamily = family)

    return Typography(
        displayLarge = base.displayLarge.withFont(),
        displayMedium = base.displayMedium.withFont(),
        displaySmall = base.displaySmall.withFont(),
        headlineLarge = base.headlineLarge.withFont(),
        headlineMedium = base.headlineMedium.withFont(),
        headlineSmall = base.headlineSmall.withFont(),
        titleLarge = base.titleLarge.withFont(),
        titleMedium = base.titleMedium.withFont(),
        titleSmall = base.titleSmall.withFont(),
        bodyLarge = base.bodyLarge.withFont(),
        bodyMedium = base.bodyMedium.withFont(),
        bodySmall = base.bodySmall.withFont(),
        labelLarge = base.labelLarge.withFont(),
        labelMedium = base.labelMedium.withFont(),
        labelSmall = base.labelSmall.withFont(),
    )
}

/**
 * Maps the user's Color-style choice onto Kolor's Style. Every
 * branch is named (no else!), so adding a palette style is a compile
 * error here instead of a silent default.
 */
private fun PaletteStyle.toKolorStyle(): KolorStyle =
    when (this) {
        PaletteStyle.TONAL_SPOT -> KolorStyle.TonalSpot
        PaletteStyle.NEUTRAL -> KolorStyle.Neutral
        PaletteStyle.VIBRANT -> KolorStyle.Vibrant
        PaletteStyle.EXPRESSIVE -> KolorStyle.Expressive
        PaletteStyle.RAINBOW -> KolorStyle.Rainbow
        PaletteStyle.FRUIT_SALAD -> KolorStyle.FruitSalad
        PaletteStyle.MONOCHROME -> KolorStyle.Monochrome
        PaletteStyle.FIDELITY -> KolorStyle.Fidelity
        PaletteStyle.CONTENT -> KolorStyle.Content
    }

/** The accent color for the selected accent source. */
fun resolveAccent(
    context: Context,
    settings: ThemeSettings,
    accent: Color,
    dark: Boolean = isDarkTheme(context, settings),
): Color =
    when (settings.accentSource) {
        AccentSource.DEFAULT -> {
            // With the DEFAULT source, a world accent wins; styleAccent applies only when the
            // world defines none.
            val worldAccent = worldAccent(settings, dark)
            worldAccent?.color ?: styleAccent(settings, accent)
        }
        // This reads the platform's dynamic accent resource, the same color family the platform
        // dynamic schemes are built from.
        AccentSource.DYNAMIC -> Color(context.getColor(android.R.color.system_accent1_500))
        AccentSource.CUSTOM -> settings.customAccent
        AccentSource.PRESET -> settings.preset.color
    }

/** Tints surfaces toward the primary color; in dark mode accents are also deepened. */
private fun ColorScheme.withAccentSurfaces(dark: Boolean, pureBlack: Boolean): ColorScheme {
    // In light mode only the surfaces are tinted, and background is set to the untinted surface.
    // surfaceVariant and surfaceContainerHighest share one tinted value.
    if (!dark) {
        val highest = surfaceContainerHighest.mixedWith(primary, LIGHT_SURFACE_ACCENT)
        return copy(
            background = surface,
            surfaceVariant = highest,
            outlineVariant = outlineVariant.mixedWith(primary, LIGHT_OUTLINE_ACCENT),
            surfaceContainer = surfaceContainer.mixedWith(primary, LIGHT_SURFACE_ACCENT),
            surfaceContainerHigh = surfaceContainerHigh.mixedWith(primary, LIGHT_SURFACE_ACCENT),
            surfaceContainerHighest = highest,
        )
    }

    fun darker(color: Color, depth: Float): Color = color.mixedWith(Color.Black, depth)

    // A surface is first passed through mixedWith with primary at 0.12, then with black at the
    // given depth, which is 0.14 unless stated.
    fun accented(color: Color, depth: Float = SURFACE_DEPTH): Color =
        darker(color.mixedWith(primary, DARK_SURFACE_ACCENT), depth)

    // These are computed once so that background and surface, and surfaceVariant and
    // surfaceContainerHighest, end up identical.
    val accentedSurface = accented(surface)
    val accentedHighest = accented(surfaceContainerHighest)
    val scheme =
        copy(
            primary = darker(primary, COLOR_DEPTH),
            primaryContainer = darker(primaryContainer, CONTAINER_DEPTH),
            secondary = darker(secondary, COLOR_DEPTH),
            secondaryContainer = darker(secondaryContainer, CONTAINER_DEPTH),
            tertiary = darker(tertiary, COLOR_DEPTH),
            tertiaryContainer = darker(tertiaryContainer, CONTAINER_DEPTH),
            background = accentedSurface,
            surface = accentedSurface,
            surfaceVariant = accentedHighest,
            surfaceTint = darker(surfaceTint, TINT_DEPTH),
            outline = darker(outline.mixedWith(primary, DARK_OUTLINE_ACCENT), OUTLINE_DEPTH),
            outlineVariant = darker(outlineVariant.mixedWith(primary, DARK_OUTLINE_ACCENT), OUTLINE_VARIANT_DEPTH),
            surfaceBright = accented(surfaceBright, BRIGHT_SURFACE_DEPTH),
            surfaceDim = accented(surfaceDim),
            surfaceContainer = accented(surfaceContainer),
            surfaceContainerHigh = accented(surfaceContainerHigh),
            surfaceContainerHighest = accentedHighest,
            surfaceContainerLow = accented(surfaceContainerLow),
            surfaceContainerLowest = accented(surfaceContainerLowest),
        )
    // Under pure black the four black roles override the accented surfaces computed above.
    return if (pureBlack) scheme.withPureBlack() else scheme
}

/** Shifts card and container tones lighter or darker by the user's card brightness. */
private fun ColorScheme.withCardBrightness(
    amount: Float,
    dark: Boolean,
    keepContainers: Boolean = false,
): ColorScheme {
    // Because of the clamp, any value past ±1 gives the full step.
    val level = amount.coerceIn(-1f, 1f).toDouble()
    if (level == 0.0) return this
    // For example, dark with 0.5 lifts by 0.5 × 14 = 7 tones, dark with −1 drops by 8, and light
    // with −0.5 drops by 0.5 × 6 = 3.
    val shift =
        level *
            when {
                dark && level > 0.0 -> DARK_CARD_LIGHTER
                dark -> DARK_CARD_DARKER
                level > 0.0 -> LIGHT_CARD_LIGHTER
                else -> LIGHT_CARD_DARKER
            }
    // Lifting dark cards lifts the containers by half as much.
    val containerShift = if (dark && shift > 0.0 && !keepContainers) shift / 2.0 else 0.0

    fun shifted(color: Color, delta: Double): Color {
        val hct = Hct.fromInt(color.toArgb())
        // Hue and chroma are kept; the tone is clamped to 0–100, so shifting a near-white surface
        // up saturates at 100.
        return Color(Hct.from(hct.hue, hct.chroma, (hct.tone + delta).coerceIn(0.0, 100.0)).toInt())
    }

    return copy(
        primaryContainer = shifted(primaryContainer, containerShift),
        secondaryContainer = shifted(secondaryContainer, containerShift),
        tertiaryContainer = shifted(tertiaryContainer, containerShift),
        surfaceVariant = shifted(surfaceVariant, shift),
        surfaceContainer = shifted(surfaceContainer, shift),
        surfaceContainerHigh = shifted(surfaceContainerHigh, shift),
        surfaceContainerHighest = shifted(surfaceContainerHighest, shift),
        surfaceContainerLow = shifted(surfaceContainerLow, shift),
    )
}

/** Raises the tone of dark surfaces by the user's dark brightness. */
private fun ColorScheme.withDarkBrightness(amount: Float, keepContainers: Boolean = false): ColorScheme {
    // Level 0 returns the scheme itself, so a zero slider leaves every role untouched.
    val level = amount.coerceIn(0f, 1f).toDouble()
    if (level == 0.0) return this

    fun lighter(color: Color, step: Double): Color {
        val hct = Hct.fromInt(color.toArgb())
        // Each role has its own maximum step, scaled by level. For example, level 0.5 raises
        // surface tone 20 to 25, and surfaceContainer by 8. The result is capped at 100.
        return Color(Hct.from(hct.hue, hct.chroma, (step * level + hct.tone).coerceAtMost(100.0)).toInt())
    }

    return copy(
        primaryContainer = if (!keepContainers) lighter(primaryContainer, 8.0) else primaryContainer,
        secondaryContainer = if (!keepContainers) lighter(secondaryContainer, 8.0) else secondaryContainer,
        tertiaryContainer = if (!keepContainers) lighter(tertiaryContainer, 8.0) else tertiaryContainer,
        background = lighter(background, 10.0),
        surface = lighter(surface, 10.0),
        surfaceVariant = lighter(surfaceVariant, 6.0),
        outlineVariant = lighter(outlineVariant, 8.0),
        surfaceBright = lighter(surfaceBright, 14.0),
        surfaceDim = lighter(surfaceDim, 10.0),
        surfaceContainer = lighter(surfaceContainer, 16.0),
        surfaceContainerHigh = lighter(surfaceContainerHigh, 15.0),
        surfaceContainerHighest = lighter(surfaceContainerHighest, 14.0),
        surfaceContainerLow = lighter(surfaceContainerLow, 12.0),
        surfaceContainerLowest = lighter(surfaceContainerLowest, 8.0),
    )
}

/**
 * Only these four roles become black. The higher containers, such as surfaceContainer and
 * surfaceContainerHigh, keep their own tones.
 */
private fun ColorScheme.withPureBlack(): ColorScheme =
    copy(
        background = Color.Black,
        surface = Color.Black,
        surfaceDim = Color.Black,
        surfaceContainerLowest = Color.Black,
    )

/** Adjusts content and surface colors so that text stays readable on every surface. */
private fun ColorScheme.withReadableColors(): ColorScheme {
    // These ten surface roles are the backgrounds the inks are checked against.
    val surfaces =
        listOf(
            background,
            surface,
            surfaceDim,
            surfaceBright,
            surfaceContainerLowest,
            surfaceContainerLow,
            surfaceContainer,
            surfaceContainerHigh,
            surfaceContainerHighest,
            surfaceVariant,
        )

    // Readable on every surface, else at least on background and surface.
    fun ink(color: Color): Color {
        // 4.5 is the usual contrast floor for body text. If the candidate misses it on any of the
        // ten surfaces, the ink is recomputed against background and surface only.
        val candidate = color.readableOn(surfaces)
        return if (surfaces.all { contrastRatio(candidate, it) >= 4.5f }) {
            candidate
        } else {
            color.readableOn(listOf(background, surface))
        }
    }

    // The inks are computed from the unadjusted surfaces. Only afterwards does underInk adjust
    // each surface against all five inks together.
    val onSurfaceInk = ink(onSurface)
    val onSurfaceVariantInk = ink(onSurfaceVariant)
    val errorInk = ink(error)
    val primaryInk = ink(primary)
    val secondaryInk = ink(secondary)

    // A surface on which all the inks stay readable.
    fun underInk(color: Color): Color =
        color.readableOn(listOf(onSurfaceInk, onSurfaceVariantInk, errorInk, primaryInk, secondaryInk))

    return copy(
        primary = primaryInk,
        onPrimary = onPrimary.readableOn(primaryInk),
        onPrimaryContainer = onPrimaryContainer.readableOn(primaryContainer),
        inversePrimary = inversePrimary.readableOn(inverseSurface),
        secondary = secondaryInk,
        onSecondary = onSecondary.readableOn(secondaryInk),
        onSecondaryContainer = onSecondaryContainer.readableOn(secondaryContainer),
        onTertiary = onTertiary.readableOn(tertiary),
        onTertiaryContainer = onTertiaryContainer.readableOn(tertiaryContainer),
        background = underInk(background),
        onBackground = onBackground.readableOn(underInk(background)),
        surface = underInk(surface),
        onSurface = onSurfaceInk,
        surfaceVariant = underInk(surfaceVariant),
        onSurfaceVariant = onSurfaceVariantInk,
        inverseOnSurface = inverseOnSurface.readableOn(inverseSurface),
        error = errorInk,
        onError = onError.readableOn(errorInk),
        onErrorContainer = onErrorContainer.readableOn(errorContainer),
        surfaceBright = underInk(surfaceBright),
        surfaceDim = underInk(surfaceDim),
        surfaceContainer = underInk(surfaceContainer),
        surfaceContainerHigh = underInk(surfaceContainerHigh),
        surfaceContainerHighest = underInk(surfaceContainerHighest),
        surfaceContainerLow = underInk(surfaceContainerLow),
        surfaceContainerLowest = underInk(surfaceContainerLowest),
    )
}

/** Scales the chroma of surfaces; grey surfaces take the primary hue. */
private fun ColorScheme.withSurfaceTint(amount: Float): ColorScheme {
    var gain = amount.coerceIn(0f, 2f)
    // Gains above 1 are amplified: a slider value of 1.5 becomes (0.5 × 3) + 1 = 2.5, and 2
    // becomes 4. At exactly 1 the scheme is returned unchanged.
    if (!(gain <= 1f)) {
        gain = (gain - 1f) * STRONG_TINT_GAIN + 1f
    }
    if (gain == 1f) return this
    // The primary hue is read from the scheme's primary at this stage, which comes after the
    // accent, world, black and brightness stages.
    val primaryHue = Hct.fromInt(primary.toArgb()).hue

    fun tinted(color: Color): Color {
        val hct = Hct.fromInt(color.toArgb())
        val chroma =
            if (hct.chroma < 1.0) {
                (gain - 1f).coerceAtLeast(0f) * MIN_TINT_CHROMA
            } else {
                // Colored surfaces scale their chroma, so gain 0.5 turns chroma 10 into 5. Hue and
                // tone are kept.
                gain * hct.chroma
            }
        val hue = if (hct.chroma < 1.0) primaryHue else hct.hue
        return Color(Hct.from(hue, chroma, hct.tone).toInt())
    }

    return copy(
        background = tinted(background),
        surface = tinted(surface),
        surfaceVariant = tinted(surfaceVariant),
        surfaceBright = tinted(surfaceBright),
        surfaceDim = tinted(surfaceDim),
        surfaceContainer = tinted(surfaceContainer),
        surfaceContainerHigh = tinted(surfaceContainerHigh),
        surfaceContainerHighest = tinted(surfaceContainerHighest),
        surfaceContainerLow = tinted(surfaceContainerLow),
        surfaceContainerLowest = tinted(surfaceContainerLowest),
    )
}

/** Tracks the system night mode, updating on configuration changes. */
@Composable
private fun rememberSystemDark(): State<Boolean> {
    val application = LocalContext.current.applicationContext
    // The initial value comes from the system configuration, so the first frame already has the
    // right mode.
    val isDark = remember { mutableStateOf(isSystemDark()) }
    DisposableEffect(application) {
        val callbacks =
            object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    isDark.value = newConfig.isNight
                }

                override fun onLowMemory() = Unit
            }
        // Registering on the application context keeps the callback tied to the app and not to an
        // activity.
        application.registerComponentCallbacks(callbacks)
        // The flag is read again after registering, to catch a night-mode change that came between
        // remember and this effect.
        isDark.value = isSystemDark()
        // The callback is unregistered when the composable leaves, or when the application context
        // changes.
        onDispose { application.unregisterComponentCallbacks(callbacks) }
    }
    return isDark
}

/**
 * This reads the system-wide Resources configuration, not the activity's, so the answer follows
 * the device's night mode.
 */
private fun isSystemDark() = Resources.getSystem().configuration.isNight

/** The theme's own answer for the current mode. [ThemeMode.SYSTEM] is
 *  the one case it cannot decide alone, so it asks the platform. */
fun isDarkTheme(context: Context, settings: ThemeSettings): Boolean =
    when (settings.mode) {
        // Unlike DalbevikTheme, this is a one-off read that does not update on configuration
        // changes.
        ThemeMode.SYSTEM -> isSystemDark()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }

private val Configuration.isNight: Boolean
    get() = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

@Composable
fun isMyzelDesign(): Boolean = LocalDesignStyle.current == DesignStyle.MYZEL

@Composable
fun isDalbevikDesign(): Boolean = LocalDesignStyle.current == DesignStyle.DALBEVIK

/** Labels are upper-cased in the Myzel design. */
@Composable
fun labelCase(label: String): String = if (isMyzelDesign()) label.uppercase() else label

/*
 * Builds the app's color layer: a Material ColorScheme from one selected primary and the Device
 * palette, and from a scheme a DesignColors set for standard worlds (designColors) or Myzel worlds
 * (myzelDesignColors). designColors mixes scheme colors into backgrounds, then passes each through
 * readableOn against every ink in inks(scheme). Text roles are then made readable on those
 * finished backgrounds, so backgrounds must be settled before their inks. myzelDesignColors uses
 * mostly fixed Device colors and adjusts only glow, hint and accent inks. LocalDesignColors
 * carries the result through composition, and designBackground paints DesignColors' background
 * brush.
 */
package de.dalbevik.design.theme

import androidx.compose.foundation.background
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Fractions below are mixedWith amounts or alpha values; for example, DARK_CARD_DEPTH moves a dark
 * card 5.5% of the way toward black.
 */
private const val DARK_BAR_BORDER_ALPHA = 0.54901963f
private const val DARK_CARD_DEPTH = 0.055f
private const val DARK_DISPLAY_DEPTH = 0.25f
private const val DARK_DISPLAY_DIM = 0.15f
private const val DARK_GLOW_MIDDLE = 0.12f
private const val DARK_GLOW_TOP = 0.22f
private const val DARK_POSITIVE_STRENGTH = 0.23529412f
internal const val DARK_SYMBOL_TONE = 72.0
private const val DISPLAY_LIT_LIFT = 0.15f
private const val DISPLAY_OFF_LIFT = 0.16f
private const val HINT_ALPHA = 0.50980395f
private const val LIGHT_BAR_BORDER_ALPHA = 0.27450982f
private const val LIGHT_CARD_DEPTH = 0.045f
private const val LIGHT_DISPLAY_DIM = 0.4f
private const val LIGHT_GLOW_MIDDLE = 0.08f
private const val LIGHT_GLOW_TOP = 0.16f
internal const val LIGHT_SYMBOL_TONE = 47.0
private const val LIGHT_TILE_LIFT = 0.2f
private const val MYZEL_DARK_POSITIVE_DEPTH = 0.8f
private const val MYZEL_HINT_ALPHA = 0.6666667f
private const val MYZEL_KEY_EDGE_FADE = 0.4f
private const val PILL_VARIANT_ALPHA = 0.78f
private const val SELECTION_VARIANT_ALPHA = 0.78f
private const val WORLD_PILL_MIN_OPACITY = 0.88f

/**
 * The default used when no provider is present is the plain light Material scheme passed through
 * designColors with dark false and every other argument at its default.
 */
val LocalDesignColors = staticCompositionLocalOf { designColors(lightColorScheme(), false) }

/**
 * Also used as the dark scheme's tertiary color and as the Myzel dark positive color, so changing
 * it shifts those too.
 */
internal val LedGreen = Color(0xFF3DDC97)
internal val LedRed = Color(0xFFFF453A)
/**
 * Only the dark branch of designColors uses this, tinting the card 23.5% toward it; the light
 * branch uses PositiveLight as is.
 */
private val PositiveGreen = Color(0xFF2E7D32)
private val PositiveLight = Color(0xFFC8E6C9)
private val OnPositiveDark = Color(0xFFA5D6A7)
private val OnPositiveLight = Color(0xFF1B5E20)

/**
 * The brush comes from DesignColors, so this paints whatever glow stops designColors or
 * myzelDesignColors stored there.
 */
fun Modifier.designBackground(colors: DesignColors): Modifier = background(colors.backgroundBrush())

/**
 * Returns four gradient stops: two glow-tinted surfaces, then plain surface twice. With dark true
 * and intensity 1, the first stop is 22% toward glow and the second 12%. With intensity 0, all
 * four equal surface.
 */
private fun glowingBackground(scheme: ColorScheme, glow: Color, dark: Boolean, intensity: Float): List<Color> {
    val surface = scheme.surface
    val ambient = surface.mixedWith(glow, (if (dark) DARK_GLOW_TOP else LIGHT_GLOW_TOP) * intensity)
    val outer = surface.mixedWith(glow, intensity * (if (dark) DARK_GLOW_MIDDLE else LIGHT_GLOW_MIDDLE))
    return listOf(ambient, outer, surface, surface)
}

/** The text colors of [scheme]; backgrounds are adjusted so that each stays readable on them. */
fun inks(scheme: ColorScheme): List<Color> =
    listOf(scheme.onSurface, scheme.onSurfaceVariant, scheme.error, scheme.primary, scheme.secondary)

/**
 * The first of [candidate] and the accent's container, mark and on-color that reaches a contrast
 * ratio of 4.5 on [background]; otherwise [candidate] made readable on it.
 */
private fun litOn(background: Color, candidate: Color, accent: WorldAccent?): Color {
    // listOfNotNull drops the accent's members when accent is null, leaving candidate as the only
    // option before the readableOn fallback.
    val ordered = listOfNotNull(candidate, accent?.container, accent?.mark, accent?.onColor)
    return ordered.firstOrNull { contrastRatio(it, background) >= 4.5f }
        ?: candidate.readableOn(background)
}

/**
 * Interpolates each channel, including alpha, linearly: fraction 0 returns this color and 1
 * returns other. Mixing pure red with black at 0.25 gives a red channel of 0.75.
 */
fun Color.mixedWith(other: Color, fraction: Float): Color {
    fun lerp(a: Float, b: Float) = a + (b - a) * fraction
    return Color(lerp(red, other.red), lerp(green, other.green), lerp(blue, other.blue), lerp(alpha, other.alpha))
}

/** A Material color scheme built from the [Device] palette around the selected primary color. */
fun Color.deviceColorScheme(dark: Boolean, pureBlack: Boolean = false): ColorScheme {
    // Only primary and the colors derived from it depend on the receiver; every other role is
    // fixed per mode.
    val selected = this
    return if (dark) {
        // pureBlack swaps Device.night for black in background, surface, surfaceTint, surfaceDim
        // and surfaceContainerLowest, and nowhere else.
        val background = if (pureBlack) Color.Black else Device.night
        darkColorScheme(
            primary = selected,
            onPrimary = deviceOnSignal(true),
            primaryContainer = selected.mixedWith(Device.night, 0.72f),
            onPrimaryContainer = selected.mixedWith(Color.White, 0.6f),
            inversePrimary = selected,
            secondary = Device.nightLabel,
            onSecondary = Device.night,
            secondaryContainer = Device.nightInk,
            onSecondaryContainer = Device.night,
            tertiary = LedGreen,
            onTertiary = Device.night,
            tertiaryContainer = LedGreen.mixedWith(Device.night, 0.7f),
            onTertiaryContainer = LedGreen,
            background = background,
            onBackground = Device.nightInk,
            surface = background,
            onSurface = Device.nightInk,
            surfaceVariant = Device.nightKey,
            onSurfaceVariant = Device.nightLabel,
            surfaceTint = background,
            inverseSurface = Device.nightInk,
            inverseOnSurface = Device.night,
            error = Color(0xFFFF6B5E),
            onError = Device.night,
            errorContainer = Color(0xFF4A1410),
            onErrorContainer = Color(0xFFFFDAD5),
            outline = Color(0xFF6E6E68),
            outlineVariant = Device.nightBorder,
            scrim = Color.Black,
            surfaceBright = Color(0xFF2C2C2A),
            surfaceContainer = Device.nightPanel,
            surfaceContainerHigh = Color(0xFF222221),
            surfaceContainerHighest = Device.nightKey,
            surfaceContainerLow = Color(0xFF161615),
            surfaceContainerLowest = if (pureBlack) Color.Black else Color(0xFF0A0A0A),
            surfaceDim = background,
        )
    } else {
        // The light branch takes no pureBlack variant; primaryContainer sits 78% of the way from
        // the selected color to Device.aluPanel.
        lightColorScheme(
            primary = selected,
            onPrimary = deviceOnSignal(false),
            primaryContainer = selected.mixedWith(Device.aluPanel, 0.78f),
            onPrimaryContainer = selected.mixedWith(Device.ink, 0.7f),
            inversePrimary = selected,
            secondary = Device.label,
            onSecondary = Device.aluPanel,
            secondaryContainer = Device.graphite,
            onSecondaryContainer = Device.aluPanel,
            tertiary = Device.green,
            onTertiary = Device.ink,
            tertiaryContainer = Device.positive,
            onTertiaryContainer = Device.onPositive,
            background = Device.alu,
            onBackground = Device.ink,
            surface = Device.alu,
            onSurface = Device.ink,
            surfaceVariant = Device.aluDivider,
            onSurfaceVariant = Device.label,
            surfaceTint = Device.alu,
            inverseSurface = Device.graphite,
            inverseOnSurface = Device.aluPanel,
            error = Color(0xFFD13A2E),
            onError = Device.aluPanel,
            errorContainer = Color(0xFFFFDAD5),
            onErrorContainer = Color(0xFF5C0F0A),
            outline = Device.muted,
            outlineVariant = Device.aluBorder,
            scrim = Color.Black,
            surfaceBright = Color(0xFFFAFAF8),
            surfaceContainer = Device.aluPanel,
            surfaceContainerHigh = Color(0xFFDCDCD6),
            surfaceContainerHighest = Device.aluDivider,
            surfaceContainerLow = Color(0xFFEDEDE9),
            surfaceContainerLowest = Color(0xFFFAFAF8),
            surfaceDim = Color(0xFFD6D6D0),
        )
    }
}

/**
 * Used as onPrimary for both modes, so the text on a primary fill is the palette's dark ink
 * whatever primary is chosen.
 */
fun deviceOnSignal(dark: Boolean): Color = if (dark) Device.night else Device.ink

fun designColors(
    scheme: ColorScheme,
    dark: Boolean,
    flat: Boolean = false,
    backgroundIntensity: Float = 1f,
    noBorder: Boolean = false,
    surfaceColors: SurfaceColors? = null,
    accent: WorldAccent? = null,
    color: Color = scheme.primary,
    glow: Color = accent?.color ?: scheme.primary,
    onColor: Color = accent?.onColor ?: scheme.onPrimary,
): DesignColors {
    // Keeps a background readable under every ink of the scheme.
    fun underText(background: Color): Color = background.readableOn(inks(scheme))

    // These four scheme surfaces are the bases for card, key, tile, pill and symbol backgrounds
    // below.
    val surface = scheme.surface
    val container = scheme.surfaceContainer
    val containerHigh = scheme.surfaceContainerHigh
    val containerHighest = scheme.surfaceContainerHighest
    // A world's own surface colors or a borderless style keep the card equal to surfaceContainer,
    // without the depth darkening.
    val plainCard = noBorder || surfaceColors != null
    // flat forces zero glow; otherwise intensity is clamped, so 1.5 becomes 1 and -0.2 becomes 0.
    val intensity = if (flat) 0f else backgroundIntensity.coerceIn(0f, 1f)
    val card =
        underText(
            if (plainCard) container
            else if (dark) containerHighest.mixedWith(Color.Black, DARK_CARD_DEPTH)
            else container.mixedWith(Color.Black, LIGHT_CARD_DEPTH)
        )
    // Each glow stop is adjusted for the inks before any pill or hint is computed on top of it.
    val glowInks = glowingBackground(scheme, glow, dark, intensity).map { underText(it) }
    // In light mode the display is the scheme's text color itself, giving a dark display on a
    // light device.
    val display = if (dark) surface.mixedWith(Color.Black, DARK_DISPLAY_DEPTH) else scheme.onSurface
    val key = underText(if (dark) containerHigh else surface.mixedWith(container, LIGHT_TILE_LIFT))
    val positive = if (dark) card.mixedWith(PositiveGreen, DARK_POSITIVE_STRENGTH) else PositiveLight
    val pill = surfaceColors?.pill ?: containerHighest
    // A world pill is drawn at least 88% opaque; without one, pillOpacity stays 0.
    val pillOpacity = if (surfaceColors?.pill != null) WORLD_PILL_MIN_OPACITY else 0f
    // The pill's ink has to stay readable on the pill laid over every backdrop color.
    val pillAlpha = max(0.19999999f, pillOpacity)
    // The candidate backdrops are the pill at pillAlpha over each of the four glow stops and the
    // card, plus the opaque pill: six colors that onPill must read against. With no world pill the
    // alpha is 0.19999999.
    val pillBackdrops = (glowInks + card).map { pill.copy(alpha = pillAlpha).compositeOver(it) } + pill
    val onPill = (surfaceColors?.onPill ?: scheme.onSurface).readableOn(pillBackdrops)
    val mark = accent?.mark ?: glow
    val displayDim =
        if (dark) scheme.onSurfaceVariant.mixedWith(display, DARK_DISPLAY_DIM)
        else scheme.onSurfaceVariant.mixedWith(Color.White, LIGHT_DISPLAY_DIM)
    // The hint is checked against the card and the last glow stop, which is the plain surface
    // lying under most content.
    val hint = scheme.onSurfaceVariant.fadedOn(HINT_ALPHA, listOf(card, glowInks.last()))
    val onPositive = (if (dark) OnPositiveDark else OnPositiveLight).readableOn(positive)
    // Only light non-plain designs use the highest container for tiles; everything else uses
    // surfaceContainerHigh.
    val tile = underText(if (!dark && !plainCard) containerHighest else containerHigh)
    val barBorder =
        scheme.outlineVariant.copy(alpha = if (dark) DARK_BAR_BORDER_ALPHA else LIGHT_BAR_BORDER_ALPHA)
    // A world-supplied onPill is faded to 78% for its variant; otherwise the scheme's
    // onSurfaceVariant is checked against the same six backdrops.
    val onPillVariant =
        if (surfaceColors?.onPill != null) onPill.fadedOn(PILL_VARIANT_ALPHA, pillBackdrops)
        else scheme.onSurfaceVariant.readableOn(pillBackdrops)
    // accent.onMark is preferred when present; onColor is the fallback, and either is adjusted for
    // the mark color.
    val onMark = (accent?.onMark ?: onColor).readableOn(mark)
    val onAccent = onColor.readableOn(glow)
    val onSelectionVariant =
        scheme.onSecondaryContainer.fadedOn(SELECTION_VARIANT_ALPHA, scheme.secondaryContainer)
    // Without world surface colors, lines are 1.dp wide.
    val lineWidth = if (surfaceColors != null) surfaceColors.lineWidth else 1.dp
    // displayLedRed passes 3f to readableOn where displayLedGreen uses the default, and displayLit
    // brightens color 15% toward white before trying the accent's colors.
    return DesignColors(
        dark = dark,
        worldGlowInks = glowInks,
        card = card,
        cardBorder = scheme.outlineVariant,
        hint = hint,
        positive = positive,
        onPositive = onPositive,
        tile = tile,
        barBorder = barBorder,
        pill = pill,
        onPill = onPill,
        onPillVariant = onPillVariant,
        pillOpacity = pillOpacity,
        mark = mark,
        onMark = onMark,
        accent = glow,
        onAccent = onAccent,
        onSelectionVariant = onSelectionVariant,
        lineWidth = lineWidth,
        divider = scheme.outlineVariant,
        display = display,
        displayDim = displayDim.readableOn(display),
        displayLit = litOn(display, color.mixedWith(Color.White, DISPLAY_LIT_LIFT), accent),
        displayLedGreen = LedGreen.readableOn(display),
        displayLedRed = LedRed.readableOn(display, 3f),
        key = key,
        onKey = scheme.onSurface,
        keyLabel = scheme.onSurfaceVariant,
        keyFace = key,
        keyBorder = scheme.outlineVariant,
        symbolTile = key,
        symbolBackground = underText(if (dark) scheme.surfaceContainerLow else containerHighest),
        symbolChroma = surfaceColors?.symbolChroma,
    )
}

/** Colors for Myzel worlds, taken mostly from the [Device] palette. */
fun myzelDesignColors(
    scheme: ColorScheme,
    dark: Boolean,
    keyAlt: Boolean,
    backgroundIntensity: Float = 0f,
    flat: Boolean = false,
    accent: WorldAccent? = null,
    color: Color = accent?.color ?: scheme.primary,
    onColor: Color = accent?.onColor ?: scheme.onPrimary,
    symbolChroma: Float? = null,
): DesignColors {
    // Used only for the light branch's key border and key edge when keyAlt is false.
    val line = scheme.outlineVariant
    val card = scheme.surfaceContainer
    // One ink serves both onMark and onAccent, since mark and accent are both the world color
    // here.
    val onFill = onColor.readableOn(color)
    // backgroundIntensity defaults to 0 here, so unless a caller passes one, all glow stops equal
    // the surface.
    val glowInks =
        glowingBackground(scheme, color, dark, if (!flat) backgroundIntensity.coerceIn(0f, 1f) else 0f).map {
            it.readableOn(inks(scheme))
        }
    // Uses a stronger alpha than designColors' hint, checked on the same card and last-glow pair.
    val hint = scheme.onSurfaceVariant.fadedOn(MYZEL_HINT_ALPHA, listOf(card, glowInks.last()))
    val onSelectionVariant =
        scheme.onSecondaryContainer.fadedOn(SELECTION_VARIANT_ALPHA, scheme.secondaryContainer)
    // keyAlt only matters in the light branch; the dark branch always uses black key edges and
    // outlineVariant borders.
    return if (dark) {
        // The positive fill lies 80% of the way from LedGreen to the card, and full LedGreen,
        // adjusted for readability, is the text on it.
        val lit = LedGreen.mixedWith(card, MYZEL_DARK_POSITIVE_DEPTH)
        DesignColors(
            dark = true,
            worldGlowInks = glowInks,
            card = card,
            cardBorder = scheme.outlineVariant,
            hint = hint,
            positive = lit,
            onPositive = LedGreen.readableOn(lit),
            tile = Device.nightPanel,
            barBorder = Device.nightBorder,
            pill = Device.nightPanel,
            onPill = Device.nightInk,
            onPillVariant = Device.nightLabel,
            mark = color,
            onMark = onFill,
            accent = color,
            onAccent = onFill,
            onSelectionVariant = onSelectionVariant,
            divider = scheme.outlineVariant,
            display = Device.nightDisplay,
            displayOff = Device.nightDisplayOff,
            displayDim = Device.nightDisplayDim,
            displayLit = litOn(Device.nightDisplay, color, accent),
            key = Device.nightKey,
            onKey = Device.nightInk,
            keyLabel = Device.nightLabel,
            keyFace = scheme.surfaceContainerHighest,
            keyBorder = scheme.outlineVariant,
            keyEdge = Color.Black,
            symbolChroma = symbolChroma,
        )
    } else {
        // Light Myzel colors are taken straight from the Device palette, with no readability pass
        // except on accent inks and the hint.
        DesignColors(
            dark = false,
            worldGlowInks = glowInks,
            card = card,
            cardBorder = scheme.outlineVariant,
            hint = hint,
            positive = Device.positive,
            onPositive = Device.onPositive,
            tile = Device.graphite,
            barBorder = Device.graphite,
            pill = Device.graphite,
            onPill = Device.aluPanel,
            onPillVariant = Device.muted,
            mark = color,
            onMark = onFill,
            accent = color,
            onAccent = onFill,
            onSelectionVariant = onSelectionVariant,
            divider = scheme.surfaceVariant,
            display = Device.display,
            displayOff = Device.displayOff,
            displayDim = Device.muted,
            displayLit = litOn(Device.display, color, accent),
            key = Device.graphiteKey,
            onKey = Device.aluPanel,
            keyLabel = Device.muted,
            keyFace = scheme.surface,
            keyBorder = if (keyAlt) Device.aluKeyBorder else line,
            keyEdge = if (keyAlt) Device.aluKeyEdge else line.mixedWith(scheme.surface, MYZEL_KEY_EDGE_FADE),
            symbolChroma = symbolChroma,
        )
    }
}

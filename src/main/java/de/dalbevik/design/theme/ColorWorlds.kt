/*
 * Chooses which light and dark surface worlds a design style offers and turns the active world
 * into a Material 3 color scheme. The world lists come from the enum entries and pass through
 * inGroups, which keeps only enabled groups and orders them by WorldGroup declaration order.
 * worldColors and worldAccent read the active world from ThemeSettings, and their results go to
 * withWorld, which copies a ColorScheme with the world's surfaces, derived containers and the
 * optional accent.
 */
package de.dalbevik.design.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import unnamed.ee3
import unnamed.h21
import unnamed.qi6

/**
 * Whether the settings use the Myzel design with its device world: Graphite when dark,
 * Alu when light.
 */
fun isMyzelDeviceWorld(settings: ThemeSettings, isDark: Boolean): Boolean =
    settings.design == DesignStyle.MYZEL && when (isDark) {
        // The && short-circuits, so the world settings are only read for the Myzel design.
        true -> settings.myzelDarkWorld == DarkWorld.GRAPHITE
        false -> settings.myzelLightWorld == LightWorld.ALU
    }

/** The light worlds of the design style plus the style-less ones, restricted to enabled groups. */
fun lightWorlds(
    style: DesignStyle,
    enabled: Set<WorldGroup> = ThemeSettingsStore.worldGroups,
): List<LightWorld> =
    (LightWorld.entries.filter { it.style == style } + LightWorld.entries.filter { it.style == null })
        .inGroups(enabled) { it.group }

/**
 * Unlike lightWorlds, no entry is filtered by style: every dark world is offered for any style,
 * and only the order changes for Myzel.
 */
fun darkWorlds(
    style: DesignStyle,
    enabled: Set<WorldGroup> = ThemeSettingsStore.worldGroups,
): List<DarkWorld> {
    // GRAPHITE moves to the front, but inGroups regroups by WorldGroup order, so it stays first
    // only among its own group's worlds; worlds of an earlier enabled group still precede it.
    val all = if (style == DesignStyle.MYZEL) {
        listOf(DarkWorld.GRAPHITE) + DarkWorld.entries.filter { it != DarkWorld.GRAPHITE }
    } else DarkWorld.entries
    // Worlds in disabled groups drop out, and an empty enabled set gives an empty list.
    return all.inGroups(enabled) { it.group }
}

/** The items of each enabled group, in the order of the groups. */
private fun <T> List<T>.inGroups(
    enabled: Set<WorldGroup>,
    group: (T) -> WorldGroup,
): List<T> = WorldGroup.entries.filter { it in enabled }.flatMap { selected -> filter { group(it) == selected } }

/** The surface colors of the active dark or light world, if it has any. */
fun worldColors(settings: ThemeSettings, isDark: Boolean): SurfaceColors? =
    if (isDark) settings.activeDarkWorld.colors else settings.activeLightWorld.colors

/** The active world's accent, only while the accent source is the default. */
fun worldAccent(settings: ThemeSettings, isDark: Boolean): WorldAccent? =
    worldColors(settings, isDark)?.accent?.takeIf { settings.accentSource == AccentSource.DEFAULT }

// Tone and chroma targets of the container roles and their "on" colors, per light/dark.
private const val LIGHT_CONTAINER_TONE = 90.0
private const val LIGHT_ON_CONTAINER_TONE = 25.0
private const val LIGHT_CONTAINER_CHROMA = 24.0
private const val LIGHT_ON_CONTAINER_CHROMA = 48.0
private const val DARK_CONTAINER_TONE = 28.0
private const val DARK_ON_CONTAINER_TONE = 90.0
private const val DARK_CONTAINER_CHROMA = 28.0
private const val DARK_ON_CONTAINER_CHROMA = 16.0

/**
 * Fractions handed to mixedWith for the dim, highest, lowest and low surface roles, the outline
 * and the fallback line; which colors each one mixes depends on light or dark, as set in
 * withWorld.
 */
private const val LIGHT_DIM_DEPTH = 0.40f
private const val DARK_DIM_DEPTH = 0.20f
private const val LIGHT_HIGHEST_DEPTH = 0.60f
private const val DARK_HIGHEST_LIFT = 0.08f
private const val DARK_LOWEST_DEPTH = 0.25f
private const val LIGHT_LOWEST_LIFT = 0.50f
private const val LOW_BETWEEN = 0.50f
private const val OUTLINE_FADE = 0.35f
private const val GRAPHIC_SHADE = 0.20f

/**
 * Copies this scheme with the world's surfaces and, where given, the world accent.
 * Without an accent the containers take the primary hue at the world's container tones.
 */
fun ColorScheme.withWorld(
    colors: SurfaceColors?,
    isDark: Boolean,
    accent: WorldAccent? = null,
): ColorScheme {
    // Without world surfaces the scheme comes back unchanged, and any accent passed in is ignored
    // as well.
    if (colors == null) return this
    val argb = primary.toArgb()
    // The hue comes from the scheme's own primary, not the accent, so the derived containers
    // follow the base primary even when the accent replaces it.
    val hue = h21.L(argb).a
    ee3.v(argb)
    val containerTone = if (isDark) DARK_CONTAINER_TONE else LIGHT_CONTAINER_TONE
    val containerChroma = if (isDark) DARK_CONTAINER_CHROMA else LIGHT_CONTAINER_CHROMA
    // Light themes put the container at tone 90 with chroma 24, dark themes at tone 28 with chroma
    // 28.
    val container = withWorldTone(hue, containerChroma, containerTone)

    val onContainerTone = if (isDark) DARK_ON_CONTAINER_TONE else LIGHT_ON_CONTAINER_TONE
    val onContainerChroma = if (isDark) DARK_ON_CONTAINER_CHROMA else LIGHT_ON_CONTAINER_CHROMA
    // The on-container color sits at the far end of the tone range from its container, 25 against
    // 90 in light and 90 against 28 in dark.
    val onContainer = withWorldTone(hue, onContainerChroma, onContainerTone)
    // A line that doesn't read light is replaced by a shade of the text variant over the background.
    val line = if (colors.line.readsLight()) colors.line else colors.background.mixedWith(
        colors.textVariant,
        GRAPHIC_SHADE,
    )
    // One value fills both surfaceVariant and surfaceContainerHighest: dark themes derive it from
    // the raised surface and text variant, light themes from the background and the possibly
    // substituted line.
    val highest = if (isDark) colors.raised.mixedWith(colors.textVariant, DARK_HIGHEST_LIFT) else colors.background.mixedWith(line, LIGHT_HIGHEST_DEPTH)
    // Roles not named here, such as secondary, tertiary and the inverse colors, keep the scheme's
    // values; outlineVariant takes the world's raw line, not the substituted one.
    return copy(
        // The resting accent role: a custom accent overrides, else the scheme's own.
        primary = accent?.color ?: primary,
        onPrimary = accent?.onColor ?: onPrimary,
        // Containers take the world's container tones unless the accent brings its own.
        primaryContainer = accent?.container ?: container,
        onPrimaryContainer = accent?.onContainer ?: onContainer,
        // The selection sits on the secondary container.
        secondaryContainer = accent?.selection ?: container,
        onSecondaryContainer = accent?.onSelection ?: onContainer,
        background = colors.background,
        onBackground = colors.text,
        surface = colors.background,
        onSurface = colors.text,
        surfaceVariant = highest,
        onSurfaceVariant = colors.textVariant,
        surfaceTint = accent?.color ?: surfaceTint,
        errorContainer = accent?.danger ?: errorContainer,
        onErrorContainer = accent?.onDanger ?: onErrorContainer,
        outline = colors.textVariant.mixedWith(colors.background, OUTLINE_FADE),
        outlineVariant = colors.line,
        surfaceBright = colors.raised,
        surfaceDim = if (isDark) colors.background.mixedWith(Color.Black, DARK_DIM_DEPTH) else colors.background.mixedWith(line, LIGHT_DIM_DEPTH),
        surfaceContainer = colors.card,
        surfaceContainerHigh = colors.raised,
        surfaceContainerHighest = highest,
        surfaceContainerLow = colors.background.mixedWith(colors.card, LOW_BETWEEN),
        surfaceContainerLowest = if (isDark) colors.background.mixedWith(Color.Black, DARK_LOWEST_DEPTH) else colors.card.mixedWith(Color.White, LIGHT_LOWEST_LIFT),
    )
}

/** The color at the given HCT hue, chroma and tone. */
private fun withWorldTone(hue: Double, chroma: Double, tone: Double): Color {
    val argb = qi6.X(hue, chroma, tone)
    h21.L(argb)
    ee3.v(argb)
    return Color(argb)
}

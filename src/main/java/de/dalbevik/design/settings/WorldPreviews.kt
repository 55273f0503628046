package de.dalbevik.design.settings

import android.content.Context
import androidx.compose.ui.graphics.Color
import de.dalbevik.design.theme.DarkWorld
import de.dalbevik.design.theme.DesignStyle
import de.dalbevik.design.theme.LightWorld
import de.dalbevik.design.theme.SurfaceColors
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.buildColorScheme
import de.dalbevik.design.theme.designColors

/**
 * Vorschau-Farben für die Hell- und die Dunkel-Welt, beide aus den Einstellungen
 * mit getöntem Grund (TINTED) gebaut.
 */
internal class WorldPreviews(
    context: Context,
    settings: ThemeSettings,
    seed: Color,
) {
    /**
     * All four world fields, including the alternates, are forced to TINTED, so the previews
     * ignore the user's chosen worlds.
     */
    private val tinted = settings.copy(
        lightWorld = LightWorld.TINTED,
        darkWorld = DarkWorld.TINTED,
        lightWorldAlt = LightWorld.TINTED,
        darkWorldAlt = DarkWorld.TINTED,
    )
    private val isMyzel = settings.design == DesignStyle.MYZEL

    /**
     * Both schemes use the same tinted settings and seed, so the light and dark previews differ
     * only in the dark flag.
     */
    private val light = buildColorScheme(context, tinted, seed, false)
    private val dark = buildColorScheme(context, tinted, seed, true)

    /**
     * Karten-Farbe je Seite. Myzel nimmt sie direkt aus dem Schema; die übrigen
     * Designs leiten sie über designColors ab (dunkel mit pureBlack).
     */
    private val lightCard: Color =
        if (isMyzel) light.F else designColors(light, isDark = false).card
    /**
     * Only the dark card honors pureBlack. The light card never uses it.
     */
    private val darkCard: Color =
        if (isMyzel) dark.F else designColors(dark, isDark = true, pureBlack = settings.pureBlack).card

    /** Akzent-Ton der gewählten Seite. */
    fun accent(isDark: Boolean): Color = (if (isDark) dark else light).a

    /** Getönte Flächenfarben der gewählten Seite. */
    fun tinted(isDark: Boolean): SurfaceColors {
        // Only the card color is precomputed per side, because it depends on the design style. The
        // other surfaces come straight from the scheme.
        val s = if (isDark) dark else light
        return SurfaceColors(
            background = s.n,
            card = if (isDark) darkCard else lightCard,
            topBar = s.G,
            navIndicator = s.B,
            navBar = s.q,
            fab = s.s,
        )
    }
}

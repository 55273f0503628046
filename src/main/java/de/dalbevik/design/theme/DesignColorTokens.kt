/*
 * The design colour tokens that designColors and myzelDesignColors build and LocalDesignColors
 * hands down. The class is absent from the tree; its fields are those its builders pass, and the
 * getters that lowered Java reads carry the names it calls.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import com.materialkolor.hct.Hct
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DesignColors(
    val dark: Boolean,
    /** The background glow from top to bottom, each made readable under text. */
    val worldGlowInks: List<Color>,
    @get:JvmName("getCard_0d7_KjU") val card: Color,
    @get:JvmName("getCardBorder_0d7_KjU") val cardBorder: Color,
    @get:JvmName("getHint_0d7_KjU") val hint: Color,
    @get:JvmName("getPositive_0d7_KjU") val positive: Color,
    @get:JvmName("getOnPositive_0d7_KjU") val onPositive: Color,
    @get:JvmName("getTile_0d7_KjU") val tile: Color,
    val barBorder: Color,
    val pill: Color,
    val onPill: Color,
    @get:JvmName("getOnPillVariant_0d7_KjU") val onPillVariant: Color,
    val pillOpacity: Float = 0f,
    @get:JvmName("getMark_0d7_KjU") val mark: Color,
    @get:JvmName("getOnMark_0d7_KjU") val onMark: Color,
    val accent: Color,
    val onAccent: Color,
    @get:JvmName("getOnSelectionVariant_0d7_KjU") val onSelectionVariant: Color,
    val lineWidth: Dp = 1.dp,
    @get:JvmName("getDivider_0d7_KjU") val divider: Color,
    @get:JvmName("getDisplay_0d7_KjU") val display: Color,
    @get:JvmName("getDisplayOff_0d7_KjU") val displayOff: Color = display,
    @get:JvmName("getDisplayDim_0d7_KjU") val displayDim: Color,
    @get:JvmName("getDisplayLit_0d7_KjU") val displayLit: Color,
    @get:JvmName("getLedGreen_0d7_KjU") val displayLedGreen: Color = LedGreen,
    @get:JvmName("getLedRed_0d7_KjU") val displayLedRed: Color = LedRed,
    val key: Color,
    val onKey: Color,
    val keyLabel: Color,
    @get:JvmName("getAluKey_0d7_KjU") val keyFace: Color,
    @get:JvmName("getAluKeyBorder_0d7_KjU") val keyBorder: Color,
    @get:JvmName("getAluKeyEdge_0d7_KjU") val keyEdge: Color = keyBorder,
    val symbolTile: Color = key,
    val symbolBackground: Color = card,
    val symbolChroma: Float?,
) {
    /** The accent as the dialogs and keys call it (the signal tone and the colour on it). */
    @get:JvmName("getSignal_0d7_KjU") val signal: Color get() = accent
    @get:JvmName("getOnSignal_0d7_KjU") val onSignal: Color get() = onAccent

    /** The pill colours as the Myzel bar and floating menus call them (graphite surfaces). */
    val isDark: Boolean get() = dark
    @get:JvmName("getBar_0d7_KjU") val bar: Color get() = pill
    @get:JvmName("getOnGraphite_0d7_KjU") val onGraphite: Color get() = onPill
    val onGraphiteMuted: Color get() = onPillVariant
    /** The shade of a pressed-in knob: the pill's content colour at Material's pressed state-layer opacity. */
    val pressed: Color get() = onPill.copy(alpha = 0.1f)
    @get:JvmName("getGraphiteKey_0d7_KjU") val graphiteKey: Color get() = key
    /** The background stops from top to bottom, as the app bar's header reads them. */
    val background: List<Color> get() = worldGlowInks

    /** Whether the world mutes the file-type symbols to one neutral tint (a symbol chroma of 0). */
    val quietSymbols: Boolean get() = symbolChroma == 0f

    /** A file-type colour as shown: as it is, or at the world's symbol chroma and the symbol tone. */
    @JvmName("symbolColor_l2rxGTc")
    fun symbolColor(color: Color): Color {
        val chroma = symbolChroma ?: return color
        val hct = Hct.fromInt(color.toArgb())
        return Color(Hct.from(hct.hue, chroma.toDouble(), if (dark) DARK_SYMBOL_TONE else LIGHT_SYMBOL_TONE).toInt())
    }

    /** The glow behind the screens, painted by designBackground. */
    fun backgroundBrush(): Brush =
        if (worldGlowInks.size < 2) SolidColor(worldGlowInks.firstOrNull() ?: card) else Brush.verticalGradient(worldGlowInks)
}

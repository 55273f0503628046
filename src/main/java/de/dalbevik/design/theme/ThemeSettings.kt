package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color

/**
 * Immutable theme state in which every field has a default, so ThemeSettings() alone yields a
 * complete theme. As a data class it is changed through copy() and compared field by field,
 * savedColors included. The documented [0,1] ranges are not checked here. The light and dark
 * worlds keep separate slots from the MyZel world pair, so each pair has its own defaults.
 */
data class ThemeSettings(
  val design: DesignStyle = DesignStyle.DALBEVIK,
  val mode: ThemeMode = ThemeMode.SYSTEM,
  val pureBlack: Boolean = false,
  /** Dunkelmodus-Tönung, [0,1]. */
  val darkBrightness: Float = 0f,
  val accentSource: AccentSource = AccentSource.DEFAULT,
  val customAccent: Color = DalbevikDefaults.accent,
  /** Zuletzt gepickte Farben. */
  val savedColors: List<Color> = emptyList(),
  val preset: AccentPreset = AccentPreset.SAPPHIRE,
  /** Paletten-Stil der Engine; Standard Fidelity. */
  val paletteStyle: PaletteStyle = PaletteStyle.FIDELITY,
  /** Welt je Modus: Standard-Paar Cloud/Nord-Nacht. */
  val lightWorld: LightWorld = LightWorld.CLOUD,
  val darkWorld: DarkWorld = DarkWorld.NORD_NIGHT,
  /** "MyZel-Welt (Hell)" — eigener Slot. Standard Alu. */
  val myzelLightWorld: LightWorld = LightWorld.ALU,
  /** "MyZel-Welt (Dunkel)" — Standard Graphit. */
  val myzelDarkWorld: DarkWorld = DarkWorld.GRAPHITE,
  /** Oberflächenton 0…1: 1 = voll, 0 = aus. Standard voll. */
  val surfaceTint: Float = 1f,
  /** AN = Leuchten im Hintergrund. */
  val backgroundGlow: Boolean = false,
  /** Transparenz der Karten/Zeilen, [0,1]. */
  val cardBrightness: Float = 0f,
  /** Progressiver Weichzeichner am Navigationsbalken. */
  val progressiveBlur: Boolean = true,
  /** Navbar-Transparenz, [0,1]. */
  val pillTransparency: Float = 0.45f,
  /** AN = Effekte reduzieren. */
  val reduceEffects: Boolean = false,
  /** UI-Skalierung. */
  val uiScale: Float = 1f,
  /** Globaler Eckenradius. */
  val cornerRadius: Float = 14f,
  /** Absoluter Dateipfad einer eigenen Schriftart; null = Systemschrift. */
  val customFontPath: String? = null,
  /** Getrennte, nicht überlappende Bereiche. Standard AN. */
  val exclusiveSections: Boolean = true,
)

/*
 * The accent colours offered under the PRESET accent source, with their labels. The names match
 * the launcher icon colours (AppIconColor), which LauncherIcon looks up by name.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import de.dalbevik.design.R

enum class AccentPreset(val color: Color, val label: Int, val style: DesignStyle? = null) {
    SAPPHIRE(Color(0xFF1E5AA8), R.string.nd_preset_sapphire),
    EMERALD(Color(0xFF1E8A5A), R.string.nd_preset_emerald),
    AMBER(Color(0xFFC98A12), R.string.nd_preset_amber),
    VIOLET(Color(0xFF6E4BC4), R.string.nd_preset_violet),
    CORAL(Color(0xFFE0624A), R.string.nd_preset_coral),
    PETROL(Color(0xFF0E7C86), R.string.nd_preset_petrol),
    LIME(Color(0xFF6F9E1C), R.string.nd_preset_lime),
    ROSE(Color(0xFFC94A7A), R.string.nd_preset_rose),
    SLATE(Color(0xFF56606E), R.string.nd_preset_slate),
}

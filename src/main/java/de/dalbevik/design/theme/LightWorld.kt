/*
 * The light surface worlds the theme offers. Each world has a label, the group that offers it,
 * the design style it belongs to (null: every style) and the surface colours that withWorld lays
 * over the colour scheme. ALU is the Myzel device world, which DalbevikTheme draws from the device
 * palette itself.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import de.dalbevik.design.R

enum class LightWorld(
    val label: Int,
    val group: WorldGroup,
    val colors: SurfaceColors?,
    val style: DesignStyle? = null,
) {
    CLOUD(
        R.string.nd_world_cloud,
        WorldGroup.EARLIER,
        SurfaceColors(
            background = Color(0xFFF4F6F9),
            card = Color(0xFFFFFFFF),
            raised = Color(0xFFFFFFFF),
            line = Color(0xFFDDE2EA),
            text = Color(0xFF1A1C20),
            textVariant = Color(0xFF5A6170),
        ),
    ),
    STEEL_BLUE(
        R.string.nd_world_steel_blue,
        WorldGroup.CALM,
        SurfaceColors(
            background = Color(0xFFEEF2F6),
            card = Color(0xFFF8FAFC),
            raised = Color(0xFFFFFFFF),
            line = Color(0xFFD3DBE4),
            text = Color(0xFF17202A),
            textVariant = Color(0xFF4E5B69),
            accent = WorldAccent(Color(0xFF4682B4), Color.White, Color(0xFFD6E4F0), Color(0xFF0F2C44)),
        ),
    ),
    ALU(
        R.string.nd_world_alu,
        WorldGroup.CALM,
        SurfaceColors(
            background = Device.aluPanel,
            card = Device.alu,
            raised = Color(0xFFFAFAF8),
            line = Device.aluBorder,
            text = Device.ink,
            textVariant = Device.label,
        ),
        DesignStyle.MYZEL,
    ),
}

/*
 * The dark surface worlds the theme offers, in the same form as [LightWorld]. Every dark world is
 * offered for any design style; GRAPHITE is the Myzel device world.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color
import de.dalbevik.design.R

/**
 * The constructor takes colors as nullable, yet each of the three entries passes a SurfaceColors;
 * style stays null unless an entry names one.
 */
enum class DarkWorld(
    val label: Int,
    val group: WorldGroup,
    val colors: SurfaceColors?,
    val style: DesignStyle? = null,
) {
    /**
     * NORD_NIGHT passes no accent to SurfaceColors and no style, so it keeps both defaults.
     */
    NORD_NIGHT(
        R.string.nd_world_nord_night,
        WorldGroup.EARLIER,
        SurfaceColors(
            background = Color(0xFF2E3440),
            card = Color(0xFF3B4252),
            raised = Color(0xFF434C5E),
            line = Color(0xFF4C566A),
            text = Color(0xFFECEFF4),
            textVariant = Color(0xFFD8DEE9),
        ),
    ),
    /**
     * Only this dark entry sets a WorldAccent, four colours given by position; it shares its name
     * and label resource with LightWorld.STEEL_BLUE.
     */
    STEEL_BLUE(
        R.string.nd_world_steel_blue,
        WorldGroup.CALM,
        SurfaceColors(
            background = Color(0xFF141A21),
            card = Color(0xFF1C242D),
            raised = Color(0xFF252F3A),
            line = Color(0xFF33404D),
            text = Color(0xFFE3E9EF),
            textVariant = Color(0xFFA9B6C3),
            accent = WorldAccent(Color(0xFF8DB6DB), Color(0xFF0D2438), Color(0xFF24445F), Color(0xFFD6E6F5)),
        ),
    ),
    /**
     * The surfaces come from the Device night colours, so changing those values in Device also
     * changes this world.
     */
    GRAPHITE(
        R.string.nd_world_graphite,
        WorldGroup.CALM,
        SurfaceColors(
            background = Device.night,
            card = Device.nightPanel,
            raised = Device.nightKey,
            line = Device.nightBorder,
            text = Device.nightInk,
            textVariant = Device.nightLabel,
        ),
        DesignStyle.MYZEL,
    ),
}

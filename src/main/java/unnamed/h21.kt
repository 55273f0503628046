package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector
import com.materialkolor.hct.Cam16

/** A facade of the first obfuscated build; each member hands on to the library function its callers stand for. */
object h21 {
    /** Cam16.fromInt: the colour appearance of an ARGB colour; a is its hue, b its chroma. */
    @JvmStatic
    fun L(argb: Int): Cam = Cam16.fromInt(argb).let { Cam(it.hue, it.chroma) }

    /** Color(argb) from an ARGB int, as a packed colour. */
    @JvmStatic
    fun h(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** Color.luminance() of a packed colour. */
    @JvmStatic
    fun i0(color: Long): Float = ColorMath.luminance(color)

    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of [defaults] leaves it enabled. */
    @JvmStatic
    fun x(modifier: androidx.compose.ui.Modifier, enabled: Boolean, onClickLabel: String?, role: ClickRole?, onClick: () -> Any?, defaults: Int): ModifierCompanion =
        Clickables.clickable(modifier, enabled, onClickLabel, role, onClick, defaults)

    /** Color(argb) from an ARGB long, as a packed colour. */
    @JvmStatic
    fun i(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** The hue (a) and chroma (b) of a Cam16 colour. */
    class Cam(@JvmField val a: Double, @JvmField val b: Double)

    /** An R8-merged icon getter: the text symbol (Material's outlined Description, as FileSymbols' TextIcon). */
    @JvmStatic
    fun N(): ImageVector = Icons.Outlined.Description
}

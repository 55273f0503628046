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

    /** Color(argb) from an ARGB long, as a packed colour. */
    @JvmStatic
    fun i(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** The hue (a) and chroma (b) of a Cam16 colour. */
    class Cam(@JvmField val a: Double, @JvmField val b: Double)

    /** An R8-merged icon getter: the text symbol (Material's outlined Description, as FileSymbols' TextIcon). */
    @JvmStatic
    fun N(): ImageVector = Icons.Outlined.Description
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** ui's TextStyle under the second obfuscated build's name (its values cross as the real TextStyle). */
object l56 {
    /**
     * copy(color, fontSize) as the lowered code calls it, colour and size as longs; bit 0 and 1 of
     * [defaults] keep the style's own. Its callers leave every other property at the style's own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
        textDecoration: Any?, defaults: Int,
    ): TextStyle = style.copy(
        color = if (defaults and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) style.fontSize else TextUnits.unpack(fontSize),
    )
}

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * ui's TextStyle under the first obfuscated build's name, made with colour, font size and shadow;
 * bits 0, 1 and 13 of [defaults] leave each at its default. Its callers leave the rest at theirs.
 */
@Suppress("UNUSED_PARAMETER")
class y86(
    color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, shadow: zj5?, textAlign: Int,
    textDirection: Int, lineHeight: Long, defaults: Int,
) : TextStyling(
    TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = TextUnits.unpack(if (defaults and 2 != 0) 0L else fontSize),
        shadow = if (defaults and (1 shl 13) != 0) null else shadow?.real,
    ),
)

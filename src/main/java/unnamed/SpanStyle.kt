package unnamed

import androidx.compose.ui.graphics.Color

/** SpanStyle(...) as the lowered code makes it, with a background colour (bit 11 of [defaults] clear); the rest at their defaults. */
@Suppress("UNUSED_PARAMETER")
class SpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, defaults: Int,
) {
    @JvmField
    val real = androidx.compose.ui.text.SpanStyle(
        background = if (defaults and (1 shl 11) != 0) Color.Unspecified else Color(background.toULong()),
    )
}

package unnamed

import androidx.compose.ui.text.TextMeasurer

/** A real TextMeasurer (a final class) under the lowered code's name. */
class TextSizer(@JvmField val real: TextMeasurer) {
    /** What measure gives the lowered code: the laid-out text's size, IntSize as its long. */
    class Measured(@JvmField val size: Long)

    override fun equals(other: Any?): Boolean = other is TextSizer && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** TextMeasurer.measure(text, style) with its other parameters at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun measure(sizer: TextSizer, text: String, style: TextStyling, defaults: Int): Measured =
            sizer.real.measure(text, style.real).size.let { Measured((it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL)) }
    }
}

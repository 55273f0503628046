package unnamed

import androidx.compose.ui.text.TextMeasurer

/** A real TextMeasurer under the lowered code's name, measuring as the lowered code does (the size as its packed long). */
class TextMeasurerLike(@JvmField val real: TextMeasurer) {
    /** What a measure gives the lowered code: the layout's IntSize as a long (width in the high 32 bits). */
    class Layout(@JvmField val size: Long)

    companion object {
        /** TextMeasurer.measure(text, style) with its other parameters at their defaults. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun measure(measurer: TextMeasurerLike, text: String, style: TextStyling, defaults: Int): Layout {
            val size = measurer.real.measure(text, style.real).size
            return Layout((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL))
        }
    }
}

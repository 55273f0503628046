package unnamed

/** ui's TextLayoutResult as the lowered code reads it: its size packed (width in the high 32 bits). */
class TextLayoutResult(real: androidx.compose.ui.text.TextLayoutResult) {
    @JvmField val size: Long = real.size.width.toLong() shl 32 or (real.size.height.toLong() and 0xFFFFFFFFL)
}

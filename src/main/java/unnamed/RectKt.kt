package unnamed

/** androidx.compose.ui.geometry.RectKt under the lowered code's name (offsets and sizes as packed longs). */
object RectKt {
    /** Rect(offset, size). */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(x, y, x + Float.fromBits((size shr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

package unnamed

/** androidx.compose.ui.geometry.Rect as the lowered code reads it: its edges as fields, its top-left and size as packed longs. */
open class BandRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Offset(left, top) packed (x in the high 32 bits). */
    fun getTopLeft(): Long = pack(left, top)

    /** Size(width, height) packed (width in the high 32 bits). */
    fun getSize(): Long = pack(right - left, bottom - top)

    /** The real Rect. */
    fun real(): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean =
        other is BandRect && other.left == left && other.top == top && other.right == right && other.bottom == bottom

    override fun hashCode(): Int = ((left.hashCode() * 31 + top.hashCode()) * 31 + right.hashCode()) * 31 + bottom.hashCode()

    internal companion object {
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

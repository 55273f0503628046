package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** A real LazyGridItemInfo under build B's name (size and offset as their longs). */
class v33(real: LazyGridItemInfo) {
    /** index. */
    @JvmField val a: Int = real.index
    /** key. */
    @JvmField val b: Any = real.key
    /** row. */
    @JvmField val s: Int = real.row
    /** column. */
    @JvmField val t: Int = real.column
    /** size: width in the high, height in the low 32 bits. */
    @JvmField val q: Long = (real.size.width.toLong() shl 32) or (real.size.height.toLong() and 0xFFFFFFFFL)
    /** offset: x in the high, y in the low 32 bits. */
    @JvmField val r: Long = (real.offset.x.toLong() shl 32) or (real.offset.y.toLong() and 0xFFFFFFFFL)
}

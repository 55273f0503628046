package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo

/** A real LazyGridLayoutInfo under build B's name (sizes as their longs). */
class u33(real: LazyGridLayoutInfo) {
    /** visibleItemsInfo. */
    @JvmField val n: List<v33> = real.visibleItemsInfo.map { v33(it) }
    /** totalItemsCount. */
    @JvmField val q: Int = real.totalItemsCount
    /** mainAxisItemSpacing. */
    @JvmField val t: Int = real.mainAxisItemSpacing
    /** viewportStartOffset. */
    @JvmField val o: Int = real.viewportStartOffset
    /** afterContentPadding. */
    @JvmField val s: Int = real.afterContentPadding
    private val viewport = real.viewportSize

    /** viewportSize: width in the high, height in the low 32 bits. */
    fun h(): Long = (viewport.width.toLong() shl 32) or (viewport.height.toLong() and 0xFFFFFFFFL)
}

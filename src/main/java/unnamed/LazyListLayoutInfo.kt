package unnamed

/** A real LazyListLayoutInfo as the lowered code reads it (sizes as their longs). */
class LazyListLayoutInfo(real: androidx.compose.foundation.lazy.LazyListLayoutInfo) {
    @JvmField val totalItemsCount: Int = real.totalItemsCount
    @JvmField val visibleItemsInfo: List<LazyListItemInfo> = real.visibleItemsInfo.map { LazyListItemInfo(it) }
    @JvmField val mainAxisItemSpacing: Int = real.mainAxisItemSpacing
    @JvmField val viewportStartOffset: Int = real.viewportStartOffset
    @JvmField val afterContentPadding: Int = real.afterContentPadding
    private val viewport = real.viewportSize

    /** IntSize as its long: width in the high, height in the low 32 bits. */
    fun getViewportSize(): Long = (viewport.width.toLong() shl 32) or (viewport.height.toLong() and 0xFFFFFFFFL)
}

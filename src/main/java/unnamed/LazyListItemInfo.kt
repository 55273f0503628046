package unnamed

/** A real LazyListItemInfo as the lowered code reads it. */
class LazyListItemInfo(real: androidx.compose.foundation.lazy.LazyListItemInfo) {
    @JvmField val index: Int = real.index
    @JvmField val key: Any = real.key
    @JvmField val offset: Int = real.offset
    @JvmField val size: Int = real.size
}

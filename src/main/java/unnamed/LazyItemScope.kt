package unnamed

/** The LazyItemScope a lazy list hands its item content, under the lowered code's name. */
class LazyItemScope(@JvmField val real: androidx.compose.foundation.lazy.LazyItemScope) :
    EmptyStateScope, androidx.compose.foundation.lazy.LazyItemScope by real

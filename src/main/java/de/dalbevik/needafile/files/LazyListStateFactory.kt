package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.LazyListState

/** Creates a [LazyListState] from a first visible item index and its scroll offset. */
internal object LazyListStateFactory : (Int, Int) -> LazyListState {
    /**
     * Restores a list at a saved position, e.g. (12, 40) starts with item 12 scrolled 40 pixels.
     */
    override fun invoke(index: Int, offset: Int): LazyListState = LazyListState(index, offset)
}

package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Returns the grid span of the item at the given index. */
private class DefaultItemsSpan(
	private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
	private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
	/**
	 * The span lambda is called with the scope as its receiver, and the index must lie within
	 * items.
	 */
	override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
		return span(scope, items[index])
	}
}

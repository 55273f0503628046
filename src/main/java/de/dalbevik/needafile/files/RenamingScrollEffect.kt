package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density

/**
 * While a card is being renamed, follows the keyboard's bottom inset and scrolls the list
 * again each time it changes, using [CARD_MARGIN] as spacing.
 */
internal suspend fun scrollToRenaming(model: FileBrowserModel, density: Density, ime: WindowInsets, listState: LazyListState) {
	// No card is being renamed, so nothing is collected and the list is never scrolled.
	val renaming = model.renaming ?: return
	val margin = with(density) { CARD_MARGIN.roundToPx() }
	// The block re-runs when the keyboard inset changes, and each new bottom value scrolls the
	// renamed card above it again.
	snapshotFlow {
		ime.getBottom(density)
	}.collect(RenamingScroller(listState, margin, renaming))
}

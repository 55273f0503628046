/*
 * Picks a gallery cell or a file grid cell for the entry at the index, marks it selected when its
 * path is in the model's selection, and passes click callbacks remembered per entry so they keep
 * their identity across recompositions while the callback and entry stay the same.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.dalbevik.needafile.core.FileEntry

/**
 * Grid counterpart of [FileBrowserItemContent]: shows an item either as a gallery cell or as
 * a file grid cell.
 */
@Composable
internal fun FileBrowserGridItemContent(
	items: List<FileEntry>,
	model: FileBrowserModel,
	isGallery: Boolean,
	onItemClick: (FileEntry) -> Unit,
	onLongClick: (FileEntry) -> Unit,
	index: Int
) {
	val entry = items[index]
	val selected = entry.path in model.selection
	if (isGallery) {
		GalleryCell(
			entry, selected,
			showNamesInGalleryCaptions = model.listAsCards,
			onClick = remember(onItemClick, entry) {
				{
					onItemClick(entry)
				}
			},
			onLongClick = remember(onLongClick, entry) {
				{
					onLongClick(entry)
				}
			},
		)
	} else {
		// Directories always show their names; other files show them only when the model enables
		// names in the grid.
		FileGridCell(
			entry, selected,
			model.showFileNamesInGrid || entry.isDirectory,
			showNamesAsCaptions = model.listAsCards,
			onClick = remember(onItemClick, entry) {
				{
					onItemClick(entry)
				}
			},
			onLongClick = remember(onLongClick, entry) {
				{
					onLongClick(entry)
				}
			},
		)
	}
}

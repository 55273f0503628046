package de.dalbevik.needafile.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.dalbevik.design.components.CardMenu
import de.dalbevik.needafile.core.FileEntry
import unnamed.UnitCallback

/**
 * Content of one item in the file list: a section title, or a file row that shows the open
 * card's menu and, while that card is renamed, an inline rename field.
 */
@Composable
internal fun FileBrowserItemContent(
	items: List<FileEntry>,
	model: FileBrowserModel,
	openCard: String?,
	cardMenu: (@Composable () -> CardMenu)?,
	onItemClick: (FileEntry) -> Unit,
	onLongClick: (FileEntry) -> Unit,
	zoom: Int,
	asCards: Boolean,
	validateName: (FileEntry, String) -> String?,
	onRename: (FileEntry, String) -> Unit,
	isDetails: Boolean,
	isWide: Boolean,
	index: Int
) {
	val entry = items[index]
	val selected = entry.path in model.selection
	if (entry.isSectionTitle) {
		// Clicking a section title marks its path as renaming, then the function returns before
		// any row is built.
		SectionTitle(entry, remember(model, entry) {
			{
				model.renaming = entry.path
			}
		})
		return
	}
	// Only the open card gets its menu.
	val menu = cardMenu?.takeIf {
		openCard == entry.path
	}?.invoke()
	// Each callback is remembered per entry, so a recomposition with the same inputs passes the
	// same lambda.
	val onClick = remember(onItemClick, entry) {
		{
			onItemClick(entry)
		}
	}
	val onRowLongClick = remember(onLongClick, entry) {
		{
			onLongClick(entry)
		}
	}
	val onSelectionChange = remember(model, entry) {
		{
			model.toggleSelection(entry)
		}
	}
	FileRow(
		entry, selected, onClick, onRowLongClick, onSelectionChange, zoom, asCards,
		menu?.actions,
		menu?.groups?.takeIf {
			model.cardExpanded
		},
		rename = if (openCard == entry.path && entry.path == model.renaming) {
			InlineRename(
				remember(validateName, entry) { { name: String -> validateName(entry, name) } },
				remember(onRename, entry) { { name: String -> onRename(entry, name) } },
				remember(model) { UnitCallback<Unit> { model.renaming = null } },
			)
		} else {
			null
		},
		showDetails = isDetails,
		showColumns = isWide,
		mark = model.deletionMarks?.markOf(entry.path),
	)
}

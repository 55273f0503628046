/*
 * Stores a pick request and browser model so a long-pressed entry reaches
 * HomeScreen.onItemLongClick with both.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.pick.PickRequest

internal class TableLongClickHandler(
    private val pick: PickRequest?,
    private val model: FileBrowserModel,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        // Pick comes before model here, unlike the constructor order of the click handlers.
        HomeScreen.onItemLongClick(pick, model, entry)
    }
}

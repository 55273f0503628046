/*
 * Captures the optional pick request and the model, then forwards each long-pressed entry to
 * HomeScreen.onItemLongClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.pick.PickRequest

internal class BrowserLongClickHandler(
    private val pick: PickRequest?,
    private val model: FileBrowserModel,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        HomeScreen.onItemLongClick(pick, model, entry)
    }
}

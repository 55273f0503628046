/*
 * A long-press callback that hands its entry, with the stored pick request and model, to
 * HomeScreen.onItemLongClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.pick.PickRequest

internal class OutlineLongClickHandler(
    private val pick: PickRequest?,
    private val model: FileBrowserModel,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        HomeScreen.onItemLongClick(pick, model, entry)
    }
}

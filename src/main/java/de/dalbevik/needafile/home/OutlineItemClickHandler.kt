/*
 * A click callback that takes a FileEntry and passes it to HomeScreen.onItemClick along with the
 * stored model, pick request, activity, operations and pick dialog setter.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.pick.PickRequest

import de.dalbevik.needafile.pick.PickDialog

internal class OutlineItemClickHandler(
    private val model: FileBrowserModel,
    private val pick: PickRequest?,
    private val activity: HomeActivity,
    private val operations: FileOperations,
    private val setPickDialog: (PickDialog?) -> Unit,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        HomeScreen.onItemClick(model, pick, activity, operations, setPickDialog, entry)
    }
}

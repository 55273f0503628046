/*
 * Binds the browser model, optional pick request, activity, file operations and pick-dialog setter
 * once, so each clicked entry is sent with them to HomeScreen.onItemClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.pick.PickRequest

import de.dalbevik.needafile.pick.PickDialog

internal class DualPaneItemClickHandler(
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

/*
 * Fixes the model, pick request, activity, operations and pick-dialog state at construction, then
 * forwards every clicked entry with them to HomeScreen.onItemClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.pick.PickRequest

import de.dalbevik.needafile.pick.PickDialog

internal class TableItemClickHandler(
    private val model: FileBrowserModel,
    private val pick: PickRequest?,
    private val activity: HomeActivity,
    private val operations: FileOperations,
    private val setPickDialog: (PickDialog?) -> Unit,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        // The entry goes last, after the five captured values, matching onItemClick's parameter
        // order.
        HomeScreen.onItemClick(model, pick, activity, operations, setPickDialog, entry)
    }
}

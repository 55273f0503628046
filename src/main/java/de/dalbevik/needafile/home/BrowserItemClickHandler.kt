/*
 * Keeps five values for the lifetime of the callback and passes each clicked FileEntry, together
 * with them, to HomeScreen.onItemClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.pick.PickRequest

import de.dalbevik.needafile.pick.PickDialog

internal class BrowserItemClickHandler(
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
